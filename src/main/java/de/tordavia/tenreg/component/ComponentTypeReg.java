/*
 * Subregistry for the component types in class_7923.field_49658; it hands out ComponentTypeEntry
 * builders that carry this registry as their owner.
 */
package de.tordavia.tenreg.component;

import com.mojang.serialization.Codec;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ComponentTypeReg extends SubReg<class_9331<?>> {
	public ComponentTypeReg(Reg root) {
		super(root);
	}

    public <T> ComponentTypeEntry.Builder<T> builder() {
        return new ComponentTypeEntry.Builder<>(this);
    }

    /**
     * Same as builder() but with the codec already set; every other builder setting keeps its
     * default.
     */
    public <T> ComponentTypeEntry.Builder<T> ofCodec(Codec<T> codec) {
        return new ComponentTypeEntry.Builder<T>(this).codec(codec);
    }

    @Override
    public class_2378<class_9331<?>> getRegistry() {
        return class_7923.field_49658;
    }
}
