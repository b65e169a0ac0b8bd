// Stand-in for the host (Minecraft): RecipeGenerator.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.List;

public abstract class class_2446 {
    protected final class_8790 field_53721;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        // registries is dropped here, while the game's generator keeps it as a field.
        field_53721 = exporter;
    }

    public abstract void method_10419();

    public void method_36445(class_1935 output, class_1935 input, String group, int count) {
        class_2960 id = class_7923.field_41178.method_10221(output.method_8389());
        field_53721.accept(id, ImmutableMap.of("type", "minecraft:crafting_shapeless", "group", group == null ? "" : group,
                "ingredients", List.of(class_7923.field_41178.method_10221(input.method_8389()).toString()),
                "result", ImmutableMap.of("id", id.toString(), "count", count)));
    }
}
