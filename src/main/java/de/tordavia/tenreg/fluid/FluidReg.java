/*
 * Fluid sub-registry backed by class_7923.field_41173; it creates FluidEntry builders owned by
 * itself and forwards fluid tag generation to the inherited acceptTagProvider.
 */
package de.tordavia.tenreg.fluid;

import de.tordavia.tenreg.Reg;
import de.tordavia.tenreg.SubReg;
import de.tordavia.tenreg.data.interfaces.EntryWithFluidTag;
import de.tordavia.tenreg.data.providers.TenregTagProvider;

import net.minecraft.class_2378;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

public class FluidReg extends SubReg<class_3611> implements EntryWithFluidTag {
    public FluidReg(Reg root) {
        super(root);
    }

    @Override
    public class_2378<class_3611> getRegistry() {
        return class_7923.field_41173;
    }

    /**
     * Each call returns a new builder with empty configuration, and the caller picks its type
     * parameter.
     */
    public <T extends class_3609> FluidEntry.Builder<T> builder() {
        return new FluidEntry.Builder<T>(this);
    }

    @Override
    public void accept(TenregTagProvider<class_3611> generator) {
        acceptTagProvider(generator);
    }
}
