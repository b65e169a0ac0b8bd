// Stand-in for the host (Minecraft): Model, a parent model that uploads children with textures.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;

/**
 * Stores textures unchecked, while Minecraft's Model throws on missing required texture keys.
 */
public class class_4942 {
    private final String parent;

    public class_4942(String parent) {
        this.parent = parent;
    }

    public class_2960 method_48525(class_1792 item, class_4944 textures, BiConsumer<class_2960, Object> collector) {
        return upload(class_7923.field_41178.method_10221(item).method_45138("item/"), textures, collector);
    }

    public class_2960 upload(class_2960 id, class_4944 textures, BiConsumer<class_2960, Object> collector) {
        collector.accept(id, ImmutableMap.of("parent", parent, "textures", textures.textures()));
        return id;
    }
}
