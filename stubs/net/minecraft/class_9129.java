// Stand-in for the host (Minecraft): RegistryByteBuf.
package net.minecraft;

public class class_9129 {
}
