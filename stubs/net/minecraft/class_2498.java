// Stand-in for the host (Minecraft): BlockSoundGroup.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_44608 = new class_2498();
}
