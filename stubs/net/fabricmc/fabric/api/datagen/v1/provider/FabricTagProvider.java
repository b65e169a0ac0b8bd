// Stand-in for Fabric API: FabricTagProvider, writing data/<ns>/tags/<registry>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_3611;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public abstract class FabricTagProvider<T> implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final class_2378<T> registry;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, TagBuilder> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, class_2378<T> registry, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registry = registry;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    /**
     * The same builder is handed out for the same tag.
     */
    protected TagBuilder valueLookupBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagBuilder());
    }

    @Override
    public void run() {
        method_10514(registriesFuture.join());
        // The folder is always tags/ plus the registry's path, dropping the registry's namespace;
        // the game puts tags of registries outside the minecraft namespace under
        // tags/<namespace>/<path>.
        builders.forEach((tag, builder) -> output.write("data/" + tag.id().method_12836() + "/tags/" + tag.registry().method_29177().method_12832()
                + "/" + tag.id().method_12832() + ".json", ImmutableMap.of("values", builder.values)));
    }

    public class TagBuilder {
        private final List<Object> values = new ArrayList<>();

        public TagBuilder method_71555(Collection<T> entries) {
            entries.forEach(entry -> values.add(registry.method_10221(entry).toString()));
            return this;
        }

        public TagBuilder method_71559(class_6862<T> tag) {
            values.add(ImmutableMap.of("id", "#" + tag.id(), "required", false));
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        protected BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7923.field_41175, registriesFuture);
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        /**
         * blockTagProvider is ignored in this stub; Fabric keeps it so block tags can be copied
         * into item tags.
         */
        protected ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture, @Nullable BlockTagProvider blockTagProvider) {
            super(output, class_7923.field_41178, registriesFuture);
        }
    }

    public abstract static class FluidTagProvider extends FabricTagProvider<class_3611> {
        protected FluidTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7923.field_41173, registriesFuture);
        }
    }

    public abstract static class EntityTypeTagProvider extends FabricTagProvider<class_1299<?>> {
        protected EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7923.field_41177, registriesFuture);
        }
    }
}
