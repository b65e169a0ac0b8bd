// Stand-in for the host (Minecraft): SpawnGroup (MONSTER, CREATURE).
package net.minecraft;

public enum class_1311 {
    field_6302, field_6294
}
