/*
 * Fabric block loot table provider that does no table work itself. When Fabric runs method_10379,
 * the provider hands itself to each entry of the list, and each entry registers its own tables
 * through it.
 */
package de.tordavia.tenreg.data.providers;

import de.tordavia.tenreg.data.interfaces.EntryWithBlockLoot;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class TenregBlockLoot extends FabricBlockLootTableProvider {
    private final List<EntryWithBlockLoot> list;

    public TenregBlockLoot(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup, List<EntryWithBlockLoot> list) {
        super(dataOutput, registryLookup);
        this.list = list;
    }

    @Override
    public void method_10379() {
        // Entries are called in list order, and each one receives this same provider instance.
        list.forEach(entryWithBlockLoot -> entryWithBlockLoot.accept(this));
    }
}
