// Stand-in for the host (Minecraft): ItemModelGenerator; writer takes a path under the output folder and its JSON.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Routes item models to assets/namespace/models and item definitions to assets/namespace/items
 * through one path-and-JSON writer.
 */
public class class_4915 {
    public final ItemModelOutput field_55245;
    public final BiConsumer<class_2960, Object> field_55246;

    public class_4915(BiConsumer<String, Object> writer) {
        field_55246 = (id, model) -> writer.accept("assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json", model);
        field_55245 = (item, unbaked) -> {
            class_2960 id = class_7923.field_41178.method_10221(item);
            writer.accept("assets/" + id.method_12836() + "/items/" + id.method_12832() + ".json", ImmutableMap.of("model", unbaked));
        };
    }

    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item).method_45138("item/");
        field_55245.method_75343(item, class_10410.method_65481(model.upload(id, new class_4944(Map.of("layer0", id.toString())), field_55246)));
    }

    @FunctionalInterface
    public interface ItemModelOutput {
        void method_75343(class_1792 item, Object unbaked);
    }
}
