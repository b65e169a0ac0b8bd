// Stand-in for Fabric API: FabricEntityLootTableProvider, writing data/<ns>/loot_table/entities/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricEntityLootTableProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;

    protected FabricEntityLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    public abstract void method_10400();

    /**
     * The stand-in's loot table builder holds no pools, so the table is written without any.
     */
    public void method_46029(class_1299<?> entityType, class_52.class_53 lootTable) {
        class_2960 id = class_7923.field_41177.method_10221(entityType);
        // The lootTable argument is ignored here; Fabric would serialize the given builder.
        output.write("data/" + id.method_12836() + "/loot_table/entities/" + id.method_12832() + ".json", ImmutableMap.of("type", "minecraft:entity", "pools", List.of()));
    }

    @Override
    public void run() {
        method_10400();
    }
}
