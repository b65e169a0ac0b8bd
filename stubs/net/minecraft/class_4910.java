// Stand-in for the host (Minecraft): BlockStateModelGenerator; writer takes a path under the output folder and its JSON.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;

/**
 * Writes a block's cube_all model and one-variant blockstate directly through the given callbacks.
 */
public class class_4910 {
    private final BiConsumer<String, Object> writer;
    private final BiConsumer<class_2960, Object> modelCollector;

    public class_4910(BiConsumer<String, Object> writer, BiConsumer<class_2960, Object> modelCollector) {
        this.writer = writer;
        this.modelCollector = modelCollector;
    }

    public void method_25641(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        class_2960 model = id.method_45138("block/");
        class_4943.field_22972.upload(model, class_4944.method_25875(model), modelCollector);
        writer.accept("assets/" + id.method_12836() + "/blockstates/" + id.method_12832() + ".json",
                ImmutableMap.of("variants", ImmutableMap.of("", ImmutableMap.of("model", model.toString()))));
    }
}
