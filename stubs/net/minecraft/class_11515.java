// Stand-in for the host (Minecraft): BlockRenderLayer (SOLID, TRANSLUCENT).
package net.minecraft;

public enum class_11515 {
    field_60923, field_60926
}
