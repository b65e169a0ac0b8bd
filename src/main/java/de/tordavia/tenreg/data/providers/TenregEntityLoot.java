/*
 * Fabric entity loot table provider that leaves all the table work to its entries. When Fabric
 * runs method_10400, each entry of the list receives this provider and registers its own entity
 * tables through it.
 */
package de.tordavia.tenreg.data.providers;

import de.tordavia.tenreg.data.interfaces.EntryWithEntityLoot;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricEntityLootTableProvider;
import net.minecraft.class_7225;

public class TenregEntityLoot extends FabricEntityLootTableProvider {
    private final List<EntryWithEntityLoot> list;

    public TenregEntityLoot(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, List<EntryWithEntityLoot> list) {
        super(output, registryLookup);
        this.list = list;
    }

    @Override
    public void method_10400() {
        // Entries run in list order, and all of them share this one provider instance.
        list.forEach(entryWithEntityLoot -> entryWithEntityLoot.accept(this));
    }
}
