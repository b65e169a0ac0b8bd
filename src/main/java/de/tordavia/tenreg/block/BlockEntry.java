/*
 * Builder gathers a constructor, settings, tags, and optional translation, loot and model hooks.
 * build(String) turns the name into an id and then into a key in registry class_7924.field_41254,
 * stores the key on the settings, constructs the value and wraps it in a BlockEntry, whose base
 * constructor adds it to the owning sub-registry. The data providers later call the accept
 * overloads, and each optional hook is skipped when it is null, so a block with no loot or model
 * writes neither.
 */
package de.tordavia.tenreg.block;

import de.tordavia.tenreg.RegEntry;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.TranslationKeyProvider;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockLoot;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockModel;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockTag;
import de.tordavia.tenreg.data.interfaces.EntryWithTranslation;
import de.tordavia.tenreg.data.interfaces.TranslationBuilderLike;
import de.tordavia.tenreg.data.providers.TenregBlockLoot;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Registered block entry that holds its class_2248 value and supplies tags, translation, loot and
 * block model to the data generators.
 */
@Getter
public class BlockEntry<T extends class_2248> extends RegEntry<class_2248, T> implements TranslationKeyProvider, EntryWithTranslation, EntryWithBlockTag, EntryWithBlockLoot, EntryWithBlockModel {
	private final T value;
	@Nullable
	private final TranslationMaker translation;
	/**
	 * This is the builder's own list, not a copy, so tags added to the builder after build still
	 * reach this entry.
	 */
	private final List<class_6862<class_2248>> tags;
	/**
	 * Loot and model have no getters; they are reached only through the accept overloads.
	 */
	@Nullable
	@Getter(AccessLevel.NONE)
	private final BiConsumer<BlockEntry<T>, TenregBlockLoot> loot;
	@Nullable
	@Getter(AccessLevel.NONE)
	private final BiConsumer<BlockEntry<T>, class_4910> model;

	protected BlockEntry(SubReg<class_2248> owner, class_5321<class_2248> key, T value, List<class_6862<class_2248>> tags, @Nullable TranslationMaker translation, @Nullable BiConsumer<BlockEntry<T>, TenregBlockLoot> loot, @Nullable BiConsumer<BlockEntry<T>, class_4910> model) {
		super(owner, key);
		this.value = value;
		this.tags = tags;
		this.translation = translation;
		this.loot = loot;
		this.model = model;
	}

	@Override
	public String getTranslationKey() {
		return getValue().method_9539();
	}

	@Override
	public void accept(TenregTagProvider<class_2248> generator) {
		// Adds the value once to each tag: marble with the tag "stones" becomes one value of that
		// tag file. An empty list adds nothing.
		getTags().forEach(tTagKey -> generator.addEntry(tTagKey, getValue()));
	}

	@Override
	public void accept(TranslationBuilderLike generator) {
		if (this.translation != null) {
			// The maker receives this entry, so it can read the entry's translation key.
			this.translation.accept(this, generator);
		}
	}

	@Override
	public void accept(TenregBlockLoot blockLoot) {
		if (this.loot != null) {
			// The hook gets the entry and the loot provider; the example's
			// loot.method_46025(entry.get()) writes a table for this block.
			loot.accept(this, blockLoot);
		}
	}

	@Override
	public void accept(class_4910 generator) {
		if (this.model != null) {
			model.accept(this, generator);
		}
	}

	@FieldDefaults(level = AccessLevel.PRIVATE)
	@Accessors(chain = true, fluent = true)
	public static final class Builder<T extends class_2248> {
		private final SubReg<class_2248> owner;
		private final List<class_6862<class_2248>> tags = new ArrayList<>();
		@Nullable
		@Setter
		private TranslationMaker translation;
		@Setter
		private class_4970.class_2251 settings = class_4970.class_2251.method_9637();
		@Setter
		private Function<class_4970.class_2251, T> constructor;
		@Nullable
		@Setter
		private BiConsumer<BlockEntry<T>, TenregBlockLoot> loot;
		@Nullable
		@Setter
		private BiConsumer<BlockEntry<T>, class_4910> model;

		public Builder(SubReg<class_2248> owner) {
			this.owner = owner;
		}

		@SafeVarargs
		public final Builder<T> tag(class_6862<class_2248>... tags) {
			Collections.addAll(this.tags, tags);
			return this;
		}

		public BlockEntry<T> build(class_5321<class_2248> key) {
			// The key goes on the settings first, since the block takes its id from them.
			T block = constructor.apply(settings.method_63500(key));
			// Several builds from one builder would share the same tag list.
			return new BlockEntry<>(owner, key, block, tags, translation, loot, model);
		}

		public BlockEntry<T> build(class_2960 identifier) {
			// Wraps the id into a key in registry class_7924.field_41254.
			return build(class_5321.method_29179(class_7924.field_41254, identifier));
		}

		public BlockEntry<T> build(String name) {
			// Resolves the name in the root's namespace: "marble" under Reg("example") becomes
			// example:marble.
			return build(owner.id().apply(name));
		}
	}
}
