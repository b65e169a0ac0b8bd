// Stand-in for the host (Minecraft): Fluid.
package net.minecraft;

public abstract class class_3611 {
}
