// Stand-in for the host (Minecraft): Registries, the game's registries.
package net.minecraft;

public final class class_7923 {
    /**
     * Plain maps that never freeze, unlike the game's.
     */
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_3611> field_41173 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
}
