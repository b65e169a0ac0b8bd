/*
 * Binds the shared SubReg logic to registry class_7923.field_41175, forwards block tag providers
 * to the tagged entries, and hands out builders owned by this sub-registry.
 */
package de.tordavia.tenreg.block;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.interfaces.EntryWithBlockTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Sub-registry for blocks. Builders made here take this as owner.
 */
public class BlockReg extends SubReg<class_2248> implements EntryWithBlockTag {
	public BlockReg(Reg root) {
		super(root);
	}

	@Override
	public class_2378<class_2248> getRegistry() {
		return class_7923.field_41175;
	}

	@Override
	public void accept(TenregTagProvider<class_2248> generator) {
		acceptTagProvider(generator);
	}

	/**
	 * T is inferred from the assignment target, for example BlockEntry<class_2248> in the example.
	 */
	public <T extends class_2248> BlockEntry.Builder<T> builder() {
		return new BlockEntry.Builder<>(this);
	}
}
