// Stand-in for the host (Minecraft): World.
package net.minecraft;

public class class_1937 {
}
