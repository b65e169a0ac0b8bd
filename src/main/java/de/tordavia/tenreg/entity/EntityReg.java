/*
 * Registers entity entries into class_7923.field_41177 as a SubReg, hands out typed EntityEntry
 * builders bound to itself, and forwards tag generation to SubReg.acceptTagProvider.
 */
package de.tordavia.tenreg.entity;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.interfaces.EntryWithEntityTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class EntityReg extends SubReg<class_1299<?>> implements EntryWithEntityTag {
	public EntityReg(Reg root) {
		super(root);
	}

	@Override
	public class_2378<class_1299<?>> getRegistry() {
		return class_7923.field_41177;
	}

	@Override
	public void accept(TenregTagProvider<class_1299<?>> generator) {
		acceptTagProvider(generator);
	}

	/**
	 * Each call returns a fresh builder whose type T is inferred by the caller.
	 */
	public <T extends class_1297> EntityEntry.Builder<T> builder() {
		return new EntityEntry.Builder<>(this);
	}
}
