/*
 * Defines a registry entry that wraps a built class_1299 value, plus a fluent builder that
 * produces it. The builder collects callbacks, tags, a translation, loot and item settings. Then
 * build(key) runs the keyed transforms, checks that spawnGroup and factory are set, builds the
 * value through class_1299.class_1300 with the queued updaters, and wraps it in an EntityEntry.
 * When any item setting was queued, build also creates an ItemEntry through the root registry's
 * item builder and stores it on the entry. After registration, postRegister runs the callbacks,
 * and the accept overloads feed tags, translations and loot to the data generators.
 */
package de.tordavia.tenreg.entity;

import de.tordavia.tenreg.RegEntry;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.RecipeMaker;
import de.tordavia.tenreg.data.TranslationKeyProvider;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.interfaces.EntryWithEntityLoot;
import de.tordavia.tenreg.data.interfaces.EntryWithEntityTag;
import de.tordavia.tenreg.data.interfaces.EntryWithTranslation;
import de.tordavia.tenreg.data.interfaces.TranslationBuilderLike;
import de.tordavia.tenreg.data.providers.TenregEntityLoot;
import de.tordavia.tenreg.data.providers.TenregTagProvider;
import de.tordavia.tenreg.item.ItemEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_4943;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Lombok generates getters for every field except loot, so the loot hook is only reached through
 * accept(TenregEntityLoot).
 */
@Getter
public class EntityEntry<T extends class_1297> extends RegEntry<class_1299<?>, class_1299<T>> implements TranslationKeyProvider, EntryWithEntityTag, EntryWithEntityLoot, EntryWithTranslation {
	private final class_1299<T> value;
	@Nullable
	private final TranslationMaker translation;
	/**
	 * The only non-final field; it stays null unless item settings were queued, and Builder.build
	 * assigns it right after construction.
	 */
	@Nullable
	private ItemEntry<? extends class_1792> item;
	private final Consumer<EntityEntry<T>> callback;
	private final Consumer<EntityEntry<T>> clientCallback;
	/**
	 * This is the builder's own list, passed without a copy, so later tag calls on that builder
	 * also change this entry's tags.
	 */
	private final List<class_6862<class_1299<?>>> tags;
	@Nullable
	@Getter(AccessLevel.NONE)
	private final BiConsumer<EntityEntry<T>, TenregEntityLoot> loot;

	protected EntityEntry(SubReg<class_1299<?>> owner, class_5321<class_1299<?>> key, class_1299<T> value, List<class_6862<class_1299<?>>> tags, Consumer<EntityEntry<T>> callback, Consumer<EntityEntry<T>> clientCallback, @Nullable TranslationMaker translation, @Nullable BiConsumer<EntityEntry<T>, TenregEntityLoot> loot) {
		super(owner, key);
		this.value = value;
		this.translation = translation;
		this.callback = callback;
		this.clientCallback = clientCallback;
		this.tags = tags;
		this.loot = loot;
	}

	@Override
	public String getTranslationKey() {
		// The key comes from the wrapped value's method_5882, not from the registry key.
		return getValue().method_5882();
	}

	@Override
	protected void postRegister() {
		// The common callback always runs first, so client code can rely on its setup having
		// happened.
		callback.accept(this);
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
			clientCallback.accept(this);
		}
	}

	@Override
	public void accept(TenregTagProvider<class_1299<?>> generator) {
		// Each collected tag gets the wrapped value; duplicate tags are passed again and an empty
		// list adds nothing.
		getTags().forEach(tTagKey -> generator.addEntry(tTagKey, getValue()));
	}

	@Override
	public void accept(TranslationBuilderLike generator) {
		// Entries without a translation maker add nothing to the translation output.
		if (this.translation != null) {
			this.translation.accept(this, generator);
		}
	}

	@Override
	public void accept(TenregEntityLoot entityLoot) {
		if (this.loot != null) {
			loot.accept(this, entityLoot);
		}
	}

	@FieldDefaults(level = AccessLevel.PRIVATE)
	@AllArgsConstructor
	@Accessors(chain = true, fluent = true)
	public static final class Builder<T extends class_1297> {
		private final SubReg<class_1299<?>> owner;
		/**
		 * The no-op defaults let callback and callbackClient chain with andThen; callback passes
		 * null straight to andThen, which rejects it, while callbackClient skips null.
		 */
		private Consumer<EntityEntry<T>> callback = item -> {
		};
		private Consumer<EntityEntry<T>> callbackClient = item -> {
		};
		private List<class_6862<class_1299<?>>> tags;
		@Nullable
		@Setter
		private TranslationMaker translation;
		@Setter
		private class_1311 spawnGroup;
		@Setter
		private class_1299.class_4049<T> factory;
		private Consumer<class_1299.class_1300<T>> updater = b -> {
		};
		/**
		 * Deferred until build, where it receives the final key, so transforms can depend on the
		 * id.
		 */
		private BiConsumer<Builder<T>, class_5321<class_1299<?>>> keyedTransform = (a, b) -> {
		};
		/**
		 * Null means no item has been requested yet; item() stores the first updater and chains
		 * later ones.
		 */
		private BiConsumer<ItemEntry.Builder<class_1792>, EntityEntry<T>> itemEntryUpdater = null;
		@Nullable
		private BiFunction<ItemEntry.Builder<class_1792>, EntityEntry<T>, ItemEntry<class_1792>> itemEntryFinisher = null;
		@Nullable
		@Setter
		private BiConsumer<EntityEntry<T>, TenregEntityLoot> loot;

		public Builder(EntityReg owner) {
			this.owner = owner;
			this.tags = new ArrayList<>();
		}

		/**
		 * Runs immediately on this builder, unlike keyedTransform, which waits for build.
		 */
		public Builder<T> transform(Consumer<Builder<T>> transformer) {
			transformer.accept(this);
			return this;
		}

		public Builder<T> keyedTransform(BiConsumer<Builder<T>, class_5321<class_1299<?>>> transformer) {
			keyedTransform = keyedTransform.andThen(transformer);
			return this;
		}

		public Builder<T> transformWithId(BiConsumer<Builder<T>, class_2960> transformer) {
			// Passes only the key's class_2960 from method_29177 to the transformer.
			keyedTransform = keyedTransform.andThen((tBuilder, tRegistryKey) -> transformer.accept(tBuilder, tRegistryKey.method_29177()));
			return this;
		}

		public Builder<T> callback(Consumer<EntityEntry<T>> consumer) {
			callback = callback.andThen(consumer);
			return this;
		}

		public Builder<T> callbackClient(Consumer<EntityEntry<T>> consumer) {
			if (consumer != null) {
				callbackClient = callbackClient.andThen(consumer);
			}
			return this;
		}

		public Builder<T> entity(Consumer<class_1299.class_1300<T>> consumer) {
			updater = updater.andThen(consumer);
			return this;
		}

		@SafeVarargs
		public final Builder<T> tag(class_6862<class_1299<?>>... tags) {
			Collections.addAll(this.tags, tags);
			return this;
		}

		public Builder<T> name(String name) {
			return translation(TranslationMaker.simple(name));
		}

		public Builder<T> drops(class_52.class_53 builder) {
			// Both drops overloads replace any earlier loot hook through the plain setter; the
			// Function form is evaluated only when loot is generated, with the built entry.
			return loot((entry, loot) -> loot.method_46029(entry.get(), builder));
		}

		public Builder<T> drops(Function<EntityEntry<T>, class_52.class_53> function) {
			return loot((entry, loot) -> loot.method_46029(entry.get(), function.apply(entry)));
		}

		/**
		 * Updaters run in call order on the same item builder.
		 */
		public Builder<T> item(BiConsumer<ItemEntry.Builder<class_1792>, EntityEntry<T>> itemUpdater) {
			if (itemEntryUpdater == null) {
				itemEntryUpdater = itemUpdater;
				return this;
			}
			itemEntryUpdater = itemEntryUpdater.andThen(itemUpdater);
			return this;
		}

		public Builder<T> finishItem(BiFunction<ItemEntry.Builder<class_1792>, EntityEntry<T>, ItemEntry<class_1792>> itemFinisher) {
			// The last finisher set wins.
			itemEntryFinisher = itemFinisher;
			return this;
		}

		public Builder<T> simpleEgg() {
			// The egg item's id is derived from the entity key's id and "_spawn_egg" through
			// method_48331.
			finishItem((itemBuilder, tEntityEntry) -> itemBuilder.build(tEntityEntry.getKey().method_29177().method_48331("_spawn_egg")));
			return item((builder, entry) -> {
				builder
						.constructor(settings -> new class_1826(settings.method_72499(entry.get())))
						.translation(TranslationMaker.suffixed("Spawn Egg", entry.getTranslation()))
						.group(class_7706.field_40205);
				// The model hook is attached only when Fabric reports a client environment.
				if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
					builder.model((itemEntry, modelGenerator) -> modelGenerator.method_65442(itemEntry.get(), class_4943.field_22938));
				}
			});
		}

		@SuppressWarnings("unchecked")
		@SafeVarargs
		public final Builder<T> group(BiConsumer<FabricItemGroupEntries, ItemEntry<class_1792>> grouper, class_5321<class_1761>... groups) {
			// Each group, recipe and itemTag helper only queues an item updater, so calling any of
			// them also makes build create an item.
			return item((itemBuilder, tEntityEntry) -> itemBuilder.group(grouper, groups));
		}

		@SuppressWarnings("unchecked")
		@SafeVarargs
		public final Builder<T> group(class_5321<class_1761>... groups) {
			return item((itemBuilder, tEntityEntry) -> itemBuilder.group(groups));
		}

		@SuppressWarnings("unchecked")
		@SafeVarargs
		public final Builder<T> group(class_1935 after, class_5321<class_1761>... groups) {
			return item((itemBuilder, tEntityEntry) -> itemBuilder.group(after, groups));
		}

		public final Builder<T> recipe(RecipeMaker<ItemEntry<class_1792>> recipeMaker) {
			return item((itemBuilder, tEntityEntry) -> itemBuilder.recipe(recipeMaker));
		}

		@SafeVarargs
		public final Builder<T> itemTag(class_6862<class_1792>... tags) {
			return item((itemBuilder, tEntityEntry) -> itemBuilder.tag(tags));
		}

		public EntityEntry<T> build(class_5321<class_1299<?>> key) {
			// Runs before the null checks, so a keyed transform can still supply spawnGroup,
			// factory or item hooks.
			keyedTransform.accept(this, key);
			if (this.spawnGroup == null) {
				throw new IllegalStateException("Tenreg: Cannot register " + key.toString() + " : SpawnGroup must not be null!");
			}
			if (this.factory == null) {
				throw new IllegalStateException("Tenreg: Cannot register " + key.toString() + " : Factory must not be null!");
			}
			class_1299.class_1300<T> builder = class_1299.class_1300.method_5903(factory, spawnGroup);
			// Entity updaters apply to the class_1300 builder in the order they were added, before
			// method_5905 builds with the key.
			updater.accept(builder);
			class_1299<T> entityType = builder.method_5905(key);
			EntityEntry<T> entry = new EntityEntry<>(owner, key, entityType, tags, callback, callbackClient, translation, loot);
			// Either an updater or a finisher alone is enough to trigger item creation.
			if (itemEntryUpdater != null || itemEntryFinisher != null) {
				ItemEntry.Builder<class_1792> itemEntryBuilder = owner.getRoot().getItemReg().builder();
				// Without a custom finisher the item is registered under the entity's id
				if (itemEntryFinisher == null) finishItem((itemBuilder, tEntityEntry) -> itemBuilder.build(tEntityEntry.getKey().method_29177()));
				// The entity entry already exists here, so updaters and the finisher can read its
				// value and translation.
				if (itemEntryUpdater != null) itemEntryUpdater.accept(itemEntryBuilder, entry);
				// The finisher builds and returns the ItemEntry, for example under the entity id
				// with the default finisher.
				entry.item = itemEntryFinisher.apply(itemEntryBuilder, entry);
			}
			return entry;
		}

		public EntityEntry<T> build(class_2960 identifier) {
			// Wraps the id into a key for the class_7924.field_41266 registry.
			return build(class_5321.method_29179(class_7924.field_41266, identifier));
		}

		public EntityEntry<T> build(String name) {
			// The owner's id function turns the bare name into a full id.
			return build(owner.id().apply(name));
		}

		public Builder<T> copy() {
			// Only the tag list is copied; the function fields are shared, but chaining reassigns
			// each field to a new composed function, so the copy and the original diverge after
			// later calls.
			return new Builder<>(owner, callback, callbackClient, new ArrayList<>(tags), translation, spawnGroup, factory, updater, keyedTransform, itemEntryUpdater, itemEntryFinisher, loot);
		}
	}
}
