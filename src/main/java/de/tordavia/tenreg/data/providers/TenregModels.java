/*
 * Model provider that receives its two entry lists at construction. When the data generator calls
 * the two generate methods, it passes the matching generator to each entry in list order. Each
 * entry decides for itself whether to write anything, and an empty list writes nothing.
 */
package de.tordavia.tenreg.data.providers;

import de.tordavia.tenreg.data.interfaces.EntryWithBlockModel;
import de.tordavia.tenreg.data.interfaces.EntryWithItemModel;

import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

/**
 * Hands the block state and item model generators to the entries, in list order.
 */
public class TenregModels extends FabricModelProvider {
    private final List<EntryWithBlockModel> blockModels;
    private final List<EntryWithItemModel> itemModels;

    public TenregModels(FabricDataOutput output, List<EntryWithBlockModel> blockModels, List<EntryWithItemModel> itemModels) {
        super(output);
        this.blockModels = blockModels;
        this.itemModels = itemModels;
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Block entries without a model hook return without writing anything.
        blockModels.forEach(entry -> entry.accept(blockStateModelGenerator));
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        itemModels.forEach(entry -> entry.accept(itemModelGenerator));
    }
}
