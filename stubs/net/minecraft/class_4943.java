// Stand-in for the host (Minecraft): Models.
package net.minecraft;

public final class class_4943 {
    public static final class_4942 field_22938 = new class_4942("minecraft:item/generated");
    public static final class_4942 field_22972 = new class_4942("minecraft:block/cube_all");
}
