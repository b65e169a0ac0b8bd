/*
 * Builder gathers a constructor, settings, tags, optional translation, model and recipe, and a
 * callback chain. build(String) resolves the name to an id and then to a key in registry
 * class_7924.field_41197, puts the key on the settings, constructs the value and wraps it, and the
 * base constructor adds the entry to its owner. When the sub-registry registers the entry it calls
 * postRegister, which runs the callback chain; group() adds to that chain, so tab listeners exist
 * only for registered items. Implementing class_1935 lets the entry itself go where an item-like
 * is expected, as in new class_1799(RUBY) or group(MARBLE_ITEM, ...).
 */
package de.tordavia.tenreg.item;

import de.tordavia.tenreg.RegEntry;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.RecipeMaker;
import de.tordavia.tenreg.data.TranslationKeyProvider;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.functions.ItemModeler;
import de.tordavia.tenreg.data.interfaces.EntryWithItemModel;
import de.tordavia.tenreg.data.interfaces.EntryWithItemTag;
import de.tordavia.tenreg.data.interfaces.EntryWithRecipe;
import de.tordavia.tenreg.data.interfaces.EntryWithTranslation;
import de.tordavia.tenreg.data.interfaces.TranslationBuilderLike;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_4915;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Registered item entry that holds its class_1792 value and supplies tags, translation, model and
 * recipe to the data generators. Its creative tabs are joined once it has been registered.
 */
@Getter
public class ItemEntry<T extends class_1792> extends RegEntry<class_1792, T> implements class_1935, TranslationKeyProvider, EntryWithTranslation, EntryWithItemModel, EntryWithRecipe, EntryWithItemTag {
	private final T value;
	@Nullable
	private final TranslationMaker translation;
	/**
	 * Never null: the builder starts it as a no-op and only chains onto it.
	 */
	private final Consumer<ItemEntry<T>> callback;
	private final List<class_6862<class_1792>> tags;
	@Nullable
	@Getter(AccessLevel.NONE)
	private final ItemModeler<T> model;
	@Nullable
	@Getter(AccessLevel.NONE)
	private final RecipeMaker<ItemEntry<T>> recipe;

	protected ItemEntry(SubReg<class_1792> owner, class_5321<class_1792> key, T value, List<class_6862<class_1792>> tags, Consumer<ItemEntry<T>> callback, @Nullable TranslationMaker translation, @Nullable ItemModeler<T> model, @Nullable RecipeMaker<ItemEntry<T>> recipe) {
		super(owner, key);
		this.value = value;
		this.tags = tags;
		this.callback = callback;
		this.translation = translation;
		this.model = model;
		this.recipe = recipe;
	}

	@Override
	public class_1792 method_8389() {
		return getValue();
	}

	@Override
	public String getTranslationKey() {
		return getValue().method_7876();
	}

	@Override
	protected void postRegister() {
		callback.accept(this);
	}

	@Override
	public void accept(TenregTagProvider<class_1792> generator) {
		// Adds the value once to each listed tag, as block entries do.
		getTags().forEach(tTagKey -> generator.addEntry(tTagKey, getValue()));
	}

	@Override
	public void accept(TranslationBuilderLike generator) {
		if (this.translation != null) {
			this.translation.accept(this, generator);
		}
	}

	@Override
	public void accept(class_4915 generator) {
		// ItemModeler gives null off the client, so no model is made there.
		if (this.model != null) {
			model.generate(this, generator);
		}
	}

	@Override
	public void accept(class_2446 recipeGenerator) {
		// The maker receives the recipe generator first and this entry second; RUBY's maker passes
		// the entry and MARBLE_ITEM on to method_36445.
		if (this.recipe != null) {
			recipe.generate(recipeGenerator, this);
		}
	}

	@FieldDefaults(level = AccessLevel.PRIVATE)
	@Accessors(chain = true, fluent = true)
	public static final class Builder<T extends class_1792> {
		private final SubReg<class_1792> owner;
		/**
		 * The no-op start means andThen always has something to chain onto, even for an item that
		 * never joins a tab.
		 */
		private Consumer<ItemEntry<T>> callback = item -> {
		};
		private final List<class_6862<class_1792>> tags = new ArrayList<>();
		@Nullable
		@Setter
		private TranslationMaker translation;
		@Setter
		private class_1792.class_1793 settings = new class_1792.class_1793();
		@Setter
		private Function<class_1792.class_1793, T> constructor;
		@Nullable
		@Setter
		private ItemModeler<T> model;
		@Nullable
		@Setter
		private RecipeMaker<ItemEntry<T>> recipe;

		public Builder(SubReg<class_1792> owner) {
			this.owner = owner;
		}

		public Builder<T> callback(Consumer<ItemEntry<T>> consumer) {
			// andThen keeps call order, so the consumer added first runs first.
			callback = callback.andThen(consumer);
			return this;
		}

		public Builder<T> simpleModel() {
			return model(ItemModeler.simple());
		}

		@SafeVarargs
		public final Builder<T> tag(class_6862<class_1792>... tags) {
			Collections.addAll(this.tags, tags);
			return this;
		}

		/**
		 * The grouper is registered for each tab once the entry has been registered.
		 */
		@SafeVarargs
		public final Builder<T> group(BiConsumer<FabricItemGroupEntries, ItemEntry<T>> grouper, class_5321<class_1761>... groups) {
			// Nothing is registered at build time; the loop runs inside postRegister. With no
			// groups given it registers nothing.
			return callback(entry -> {
				for (class_5321<class_1761> group : groups) {
					// Registers one listener per tab, and each listener calls grouper with the
					// registered entry every time that tab's entries event fires.
					ItemGroupEvents.modifyEntriesEvent(group).register(entries -> grouper.accept(entries, entry));
				}
			});
		}

		@SafeVarargs
		public final Builder<T> group(class_5321<class_1761>... groups) {
			// Appends the entry to the tab through method_45421.
			return group((entries, entry) -> entries.method_45421(entry), groups);
		}

		@SafeVarargs
		public final Builder<T> group(class_1935 after, class_5321<class_1761>... groups) {
			// Places the entry right after the anchor in each tab. Any class_1935 can serve as the
			// anchor, including another ItemEntry, as with RUBY after MARBLE_ITEM.
			return group((entries, entry) -> entries.addAfter(after, entry), groups);
		}

		/**
		 * constructor must be set first, or apply throws NullPointerException.
		 */
		public ItemEntry<T> build(class_5321<class_1792> key) {
			// The key goes on the settings first, since the item takes its id from them.
			T item = constructor.apply(settings.method_63686(key));
			// The entry keeps the builder's tag list and its current callback chain. A later tag()
			// call still reaches the entry, but a later callback() only reassigns the builder's
			// field, so the entry never sees it.
			return new ItemEntry<>(owner, key, item, tags, callback, translation, model, recipe);
		}

		public ItemEntry<T> build(class_2960 identifier) {
			// Wraps the id into a key in registry class_7924.field_41197.
			return build(class_5321.method_29179(class_7924.field_41197, identifier));
		}

		public ItemEntry<T> build(String name) {
			// Resolves the name in the root's namespace: "ruby" under Reg("gen") gives gen:ruby.
			return build(owner.id().apply(name));
		}
	}
}
