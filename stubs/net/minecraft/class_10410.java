// Stand-in for the host (Minecraft): ItemModels, giving the JSON of an unbaked item model.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public final class class_10410 {
    public static Object method_65481(class_2960 model) {
        return ImmutableMap.of("type", "minecraft:model", "model", model.toString());
    }
}
