/*
 * Binds the shared SubReg logic to registry class_7923.field_41178, forwards item tag providers to
 * the tagged entries, and hands out builders owned by this sub-registry.
 */
package de.tordavia.tenreg.item;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.interfaces.EntryWithItemTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Sub-registry for items. Builders made here take this as owner.
 */
public class ItemReg extends SubReg<class_1792> implements EntryWithItemTag {
	public ItemReg(Reg root) {
		super(root);
	}

	@Override
	public class_2378<class_1792> getRegistry() {
		return class_7923.field_41178;
	}

	@Override
	public void accept(TenregTagProvider<class_1792> generator) {
		acceptTagProvider(generator);
	}

	/**
	 * T is inferred from the assignment target, for example ItemEntry<class_1792> in the example.
	 */
	public <T extends class_1792> ItemEntry.Builder<T> builder() {
		return new ItemEntry.Builder<>(this);
	}
}
