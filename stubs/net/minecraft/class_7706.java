// Stand-in for the host (Minecraft): ItemGroups, the keys of the vanilla creative tabs.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40195 = of("building_blocks");
    public static final class_5321<class_1761> field_41062 = of("ingredients");
    public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");
    public static final class_5321<class_1761> field_40205 = of("spawn_eggs");

    private static class_5321<class_1761> of(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", name));
    }
}
