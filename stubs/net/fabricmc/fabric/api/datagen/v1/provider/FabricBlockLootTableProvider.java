// Stand-in for Fabric API: FabricBlockLootTableProvider, writing data/<ns>/loot_table/blocks/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;

    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    public abstract void method_10379();

    /**
     * The block drops itself.
     */
    public void method_46025(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        // Writes a bare one-roll pool naming the block's id, without the survives-explosion
        // condition that the game's self-drop table adds.
        output.write("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json", ImmutableMap.of("type", "minecraft:block",
                "pools", List.of(ImmutableMap.of("rolls", 1, "entries", List.of(ImmutableMap.of("type", "minecraft:item", "name", id.toString()))))));
    }

    @Override
    public void run() {
        method_10379();
    }
}
