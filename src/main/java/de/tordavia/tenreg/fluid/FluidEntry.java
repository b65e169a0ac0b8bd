/*
 * Collects fluid configuration as chained callbacks and turns it into registry entries for a base
 * fluid and, optionally, a flowing fluid. Builder stores consumers and functions that do nothing
 * until build(key) runs them against fresh EntryBuilder objects, producing FluidRegEntry values
 * that both get the same tags. The returned FluidEntry holds a closure that builds the block and
 * bucket entries through the root's block and item sub-registries, and stores them on the entry,
 * only when callback() is invoked. FluidRegEntry runs its own callbacks in postRegister, and runs
 * the client ones only in a client environment.
 */
package de.tordavia.tenreg.fluid;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.RegEntry;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.block.BlockEntry;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.interfaces.EntryWithFluidTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;
import de.tordavia.tenreg.item.ItemEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11515;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2404;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Result of Builder.build: the base and optional flowing registry entries, the tag named after the
 * key, the translation, and the block and bucket created later by callback().
 */
public class FluidEntry<T extends class_3609> {
    @Getter
    private final FluidRegEntry<T> baseEntry;
    @Getter
    @Nullable
    private final FluidRegEntry<T> flowingEntry;
    /**
     * Stays null until callback() has run, even though it is not marked nullable.
     */
    @Getter
    private BlockEntry<class_2404> block;
    @Getter
    @Nullable
    private ItemEntry<class_1792> bucket;
    @Getter
    @Nullable
    private final class_6862<class_3611> typeTag;
    @Getter
    @Nullable
    private final TranslationMaker translationMaker;
    /**
     * Set by Builder.build to the closure that creates the block and bucket; the constructor does
     * not run it.
     */
    private final Consumer<FluidEntry<T>> cursedCallback;
    private boolean wasCalledBack = false;

    private FluidEntry(FluidRegEntry<T> baseEntry, @Nullable FluidRegEntry<T> flowingEntry, @Nullable class_6862<class_3611> typeTag, @Nullable TranslationMaker translationMaker, Consumer<FluidEntry<T>> cursedCallback) {
        this.baseEntry = baseEntry;
        this.flowingEntry = flowingEntry;
        this.typeTag = typeTag;
        this.translationMaker = translationMaker;
        this.cursedCallback = cursedCallback;
    }

    public T getBase() {
        return baseEntry.getValue();
    }

    @Nullable
    public T getFlowing() {
        // Null when the builder never received flowingConstructor or flowingFluid, so no flowing
        // entry was built.
        if (flowingEntry == null) return null;
        return flowingEntry.getValue();
    }

    /**
     * Each call runs the closure again and replaces block and bucket with newly built entries.
     */
    public void callback() {
        cursedCallback.accept(this);
    }

    /**
     * Owner and key always come from the base entry; the flowing entry has its own, derived key.
     */
    public SubReg<class_3611> getOwner() {
        return baseEntry.getOwner();
    }

    public class_5321<class_3611> getKey() {
        return baseEntry.getKey();
    }

    @Getter
    public static class FluidRegEntry<T extends class_3611> extends RegEntry<class_3611, T> implements EntryWithFluidTag {
        private T value;
        /**
         * The EntryBuilder's own list, passed on without copying.
         */
        private final List<class_6862<class_3611>> tags;
        private final Consumer<FluidRegEntry<T>> callback;
        private final Consumer<FluidRegEntry<T>> clientCallback;

        protected FluidRegEntry(SubReg<class_3611> owner, class_5321<class_3611> key, T value, List<class_6862<class_3611>> tags, Consumer<FluidRegEntry<T>> callback, Consumer<FluidRegEntry<T>> clientCallback) {
            super(owner, key);
            this.value = value;
            this.tags = tags;
            this.callback = callback;
            this.clientCallback = clientCallback;
        }

        @Override
        public void accept(TenregTagProvider<class_3611> generator) {
            // Adds this fluid's value as a member of every tag collected by the EntryBuilder.
            getTags().forEach(tTagKey -> generator.addEntry(tTagKey, getValue()));
        }

        @Override
        protected void postRegister() {
            // The common callback runs first; the client callback follows only when Fabric reports
            // the client environment.
            callback.accept(this);
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                clientCallback.accept(this);
            }
        }
    }

    /**
     * Gathers the constructor, tags and callbacks for one fluid registry entry; Builder creates a
     * new one per fluid inside build.
     */
    public static class EntryBuilder<T extends class_3611> {
        private final SubReg<class_3611> owner;
        private List<class_6862<class_3611>> tags = new ArrayList<>();
        @Setter
        @Accessors(fluent = true)
        private Supplier<T> constructor;
        /**
         * Both callbacks start as no-ops, so andThen can chain onto them without null checks.
         */
        private Consumer<FluidRegEntry<T>> callback = item -> {
        };
        private Consumer<FluidRegEntry<T>> callbackClient = item -> {
        };

        public EntryBuilder(SubReg<class_3611> owner) {
            this.owner = owner;
        }

        @SafeVarargs
        public final EntryBuilder<T> tag(class_6862<class_3611>... tags) {
            Collections.addAll(this.tags, tags);
            return this;
        }

        public EntryBuilder<T> callback(Consumer<FluidRegEntry<T>> consumer) {
            // Callbacks accumulate and later run in the order they were added.
            callback = callback.andThen(consumer);
            return this;
        }

        public EntryBuilder<T> callbackClient(Consumer<FluidRegEntry<T>> consumer) {
                // A null consumer is skipped, which lets translucent() pass null outside the
                // client.
                if (consumer != null) callbackClient = callbackClient.andThen(consumer);
                return this;

        }

        protected FluidRegEntry<T> build(class_5321<class_3611> key) {
            // Requires that constructor was set; otherwise it is null here and get() throws a
            // NullPointerException.
            T fluid = constructor.get();
            return new FluidRegEntry<>(owner, key, fluid, tags, callback, callbackClient);
        }
    }

    /**
     * The private all-arguments constructor is used by copy(), so its argument list there must
     * follow the field order below.
     */
    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static class Builder<T extends class_3609> {
        private final SubReg<class_3611> owner;
        private BiConsumer<BlockEntry.Builder<class_2404>, FluidEntry<T>> blockEntryUpdater = (x, y) -> {
        };
        /**
         * Run by build(key) first, with the key.
         */
        private BiConsumer<Builder<T>, class_5321<class_3611>> keyedTransform = (x, y) -> {
        };
        /**
         * Left null until finishBlock is called; the closure built in build(key) installs a
         * default the first time it runs.
         */
        @Nullable private BiFunction<BlockEntry.Builder<class_2404>, FluidEntry<T>, BlockEntry<class_2404>> blockEntryFinisher = null;
        private BiConsumer<ItemEntry.Builder<class_1792>, FluidEntry<T>> bucketEntryUpdater = (x, y) -> {
        };
        /**
         * Tags added here go to both the base and the flowing fluid.
         */
        private List<class_6862<class_3611>> tags;
        @Nullable private BiFunction<ItemEntry.Builder<class_1792>, FluidEntry<T>, ItemEntry<class_1792>> bucketEntryFinisher = null;
        @Setter
        @Accessors(fluent = true)
        private TranslationMaker translation;
        @Setter
        @Accessors(fluent = true)
        private boolean placeInEntryTag = true;

        /**
         * Applied to a fresh EntryBuilder during build; constructor and baseFluid append to this
         * chain.
         */
        private Consumer<EntryBuilder<T>> baseBuilder = (entryBuilder -> {
        });

        //If this field is set, the flowing fluid will be registered
        @Nullable
        private Consumer<EntryBuilder<T>> flowingBuilder;
        /**
         * By default passes "flowing_" to method_45138 on the base id and places the result in the
         * same registry (class_7924.field_41270) that build(class_2960) uses.
         */
        @Setter
        @Accessors(fluent = true)
        private Function<class_2960, class_5321<class_3611>> flowingFluidKeyBuilder = id -> class_5321.method_29179(class_7924.field_41270, id.method_45138("flowing_"));

        public Builder(SubReg<class_3611> owner) {
            this.owner = owner;
            this.tags = new ArrayList<>();
        }

        /**
         * Runs the transformer right away, unlike keyedTransform, whose transformers wait until
         * build.
         */
        public Builder<T> transform(Consumer<Builder<T>> transformer) {
            transformer.accept(this);
            return this;
        }

        public Builder<T> dontPlaceInEntryTag() {
            return placeInEntryTag(false);
        }

        @SafeVarargs
        public final Builder<T> tag(class_6862<class_3611>... tags) {
            Collections.addAll(this.tags, tags);
            return this;
        }

        /**
         * Keyed transforms run first in build, in the order added, so they can still change any
         * setting before entries are created.
         */
        public Builder<T> keyedTransform(BiConsumer<Builder<T>, class_5321<class_3611>> transformer) {
            keyedTransform = keyedTransform.andThen(transformer);
            return this;
        }

        public Builder<T> transformWithId(BiConsumer<Builder<T>, class_2960> transformer) {
            // The transformer receives only the key's identifier, read with method_29177.
            keyedTransform = keyedTransform.andThen((tBuilder, tRegistryKey) -> transformer.accept(tBuilder, tRegistryKey.method_29177()));
            return this;
        }

        /**
         * Block updaters accumulate and run against a builder from the root's block sub-registry,
         * before the finisher.
         */
        public Builder<T> block(BiConsumer<BlockEntry.Builder<class_2404>, FluidEntry<T>> blockUpdater) {
            blockEntryUpdater = blockEntryUpdater.andThen(blockUpdater);
            return this;
        }

        /**
         * Works only on the client. The base fluid gets the render layer, and the flowing fluid too
         * if a flowing builder already exists, so call it after flowingConstructor or flowingFluid.
         */
        public Builder<T> translucent() {
            // Outside the client the callback is null, which callbackClient ignores.
            Consumer<FluidRegEntry<T>> callback = Reg.isClient() ? tFluidRegEntry -> BlockRenderLayerMap.putFluid(tFluidRegEntry.get(), class_11515.field_60926) : null;
            baseFluid(e -> e.callbackClient(callback));
            // The flowing fluid is covered only if a flowing builder exists at this moment, so the
            // order of calls matters.
            if (flowingBuilder != null) flowingFluid(e -> e.callbackClient(callback));
            return this;
        }

        /**
         * Replaces any earlier finisher instead of chaining onto it.
         */
        public Builder<T> finishBlock(BiFunction<BlockEntry.Builder<class_2404>, FluidEntry<T>, BlockEntry<class_2404>> blockFinisher) {
            blockEntryFinisher = blockFinisher;
            return this;
        }

        public Builder<T> bucket(BiConsumer<ItemEntry.Builder<class_1792>, FluidEntry<T>> itemUpdater) {
            bucketEntryUpdater = bucketEntryUpdater.andThen(itemUpdater);
            return this;
        }

        public Builder<T> finishBucket(BiFunction<ItemEntry.Builder<class_1792>, FluidEntry<T>, ItemEntry<class_1792>> itemFinisher) {
            bucketEntryFinisher = itemFinisher;
            return this;
        }

        public Builder<T> name(String name) {
            return translation(TranslationMaker.simple(name));
        }

        public Builder<T> constructor(Supplier<T> constructor) {
            // Deferred to build; when called twice, the later constructor overwrites the earlier
            // one on the EntryBuilder.
            baseBuilder = baseBuilder.andThen(tEntryBuilder -> tEntryBuilder.constructor(constructor));
            return this;
        }

        public Builder<T> flowingConstructor(Supplier<T> constructor) {
            // Creating flowingBuilder here is what makes build register a flowing fluid.
            if (flowingBuilder == null) flowingBuilder = e -> {
            };
            flowingBuilder = flowingBuilder.andThen(tEntryBuilder -> tEntryBuilder.constructor(constructor));
            return this;
        }

        public Builder<T> baseFluid(Consumer<EntryBuilder<T>> consumer) {
            baseBuilder = baseBuilder.andThen(consumer);
            return this;
        }

        public Builder<T> flowingFluid(Consumer<EntryBuilder<T>> consumer) {
            if (flowingBuilder == null) flowingBuilder = e -> {
            };
            flowingBuilder = flowingBuilder.andThen(consumer);
            return this;
        }

        /**
         * The block takes the fluid entry's translation, and its constructor wraps the base fluid
         * in a class_2404.
         */
        public Builder<T> simpleBlock() {
            return block((blockBuilder, fluidEntry) -> blockBuilder
                    .translation(fluidEntry.getTranslationMaker())
                    .settings(class_4970.class_2251.method_9637().method_51371().method_9634().method_9632(100.0F).method_50012(class_3619.field_15971).method_42327().method_51177().method_9626(class_2498.field_44608))
                    .constructor(settings -> new class_2404(fluidEntry.getBase(), settings)));
        }

        /**
         * The bucket's translation is the fluid's translation prefixed with "Bucket of", and its
         * item wraps the base fluid in a class_1755.
         */
        public Builder<T> simpleBucket() {
            return bucket((itemBuilder, fluidEntry) -> itemBuilder
                    .translation(TranslationMaker.prefixed("Bucket of", fluidEntry.getTranslationMaker()))
                    .settings(new class_1792.class_1793().method_7896(class_1802.field_8550).method_7889(1))
                    .group(class_1802.field_8187, class_7706.field_41060)
                    .simpleModel()
                    .constructor(settings -> new class_1755(fluidEntry.getBase(), settings)));
        }

        /**
         * Order: keyed transforms, the flowing entry if configured, then the base entry; the block
         * and bucket are deferred to the returned entry's callback().
         */
        public FluidEntry<T> build(class_5321<class_3611> key) {
            keyedTransform.accept(this, key);
            // A tag whose id equals the fluid's key id, for example oil tags itself with oil.
            class_6862<class_3611> entryTag = class_6862.method_40092(class_7924.field_41270, key.method_29177());
            FluidRegEntry<T> flowing = null;
            // The flowing entry is built before the base entry, so its constructor supplier runs
            // first.
            if (flowingBuilder != null) {
                EntryBuilder<T> builder = new EntryBuilder<>(owner);
                flowingBuilder.accept(builder);
                // The key-named tag comes before the shared tags, and is left out after
                // dontPlaceInEntryTag().
                if (placeInEntryTag) builder.tag(entryTag);
                builder.tag(tags.toArray(class_6862[]::new));
                flowing = builder.build(flowingFluidKeyBuilder.apply(key.method_29177()));
            }
            EntryBuilder<T> builder = new EntryBuilder<>(owner);
            baseBuilder.accept(builder);
            if (placeInEntryTag) builder.tag(entryTag);
            builder.tag(tags.toArray(class_6862[]::new));
            FluidRegEntry<T> base = builder.build(key);
            // The closure reads this Builder's fields when it runs, so changes made after build
            // but before callback() still take effect.
            Consumer<FluidEntry<T>> consumer = entry -> {
                if (blockEntryUpdater != null || blockEntryFinisher != null) {
                    BlockEntry.Builder<class_2404> blockEntryBuilder = owner.getRoot().getBlockReg().builder();
                    if (blockEntryFinisher == null) {
                        // The default finisher registers the block under the fluid's own key id.
                        finishBlock((blockBuilder, fluidEntry) -> blockBuilder.build(fluidEntry.getKey().method_29177()));
                    }
                    blockEntryUpdater.accept(blockEntryBuilder, entry);
                    entry.block = blockEntryFinisher.apply(blockEntryBuilder, entry);
                }
                if (bucketEntryUpdater != null || bucketEntryFinisher != null) {
                    ItemEntry.Builder<class_1792> bucketBuilder = owner.getRoot().getItemReg().builder();
                    if (bucketEntryFinisher == null) {
                        // The default bucket id passes "_bucket" to method_48331 on the fluid's
                        // id.
                        finishBucket((itemBuilder, fluidEntry) -> itemBuilder.build(fluidEntry.getKey().method_29177().method_48331("_bucket")));
                    }
                    bucketEntryUpdater.accept(bucketBuilder, entry);
                    entry.bucket = bucketEntryFinisher.apply(bucketBuilder, entry);
                }
            };
            // translation is null unless name or translation was called.
            return new FluidEntry<>(base, flowing, entryTag, translation, consumer);
        }

        public FluidEntry<T> build(class_2960 identifier) {
            return build(class_5321.method_29179(class_7924.field_41270, identifier));
        }

        /**
         * Turns the name into an identifier with the owner's id function.
         */
        public FluidEntry<T> build(String name) {
            return build(owner.id().apply(name));
        }

        /**
         * The tags list is copied, so new tags stay separate; the chains can be shared because
         * andThen returns a new consumer instead of changing the old one.
         */
        public Builder<T> copy() {
            return new Builder<>(owner, blockEntryUpdater, keyedTransform, blockEntryFinisher, bucketEntryUpdater, new ArrayList<>(tags), bucketEntryFinisher, translation, placeInEntryTag, baseBuilder, flowingBuilder, flowingFluidKeyBuilder);
        }
    }
}
