// Stand-in for the host (Minecraft): LootTable and its Builder.
package net.minecraft;

public class class_52 {
    public static class_53 method_324() {
        return new class_53();
    }

    public static class class_53 {
    }
}
