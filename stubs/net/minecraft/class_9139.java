// Stand-in for the host (Minecraft): PacketCodec.
package net.minecraft;

public interface class_9139<B, V> {
}
