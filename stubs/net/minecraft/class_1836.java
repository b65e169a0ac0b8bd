// Stand-in for the host (Minecraft): TooltipType.
package net.minecraft;

public interface class_1836 {
}
