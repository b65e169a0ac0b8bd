/*
 * Factories for item model generators, each checking the Fabric environment type at the moment it
 * is called. On the client they return a lambda that writes the model through the passed
 * class_4915; on the server they return null, so callers must cope with a null modeler. The String
 * overload of blockCubeAll derives a texture id from the entry and delegates to the class_2960
 * overload.
 */
package de.tordavia.tenreg.data.functions;

import de.tordavia.tenreg.block.BlockEntry;
import de.tordavia.tenreg.item.ItemEntry;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10410;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.minecraft.class_4944;

/**
 * A functional interface for generating item models.
 */
@FunctionalInterface
public interface ItemModeler<T extends class_1792> {
    void generate(ItemEntry<T> entry, class_4915 generator);

    /**
     * Reuses the block's model: the block key's id gets the "block/" prefix, is wrapped by
     * class_10410.method_65481 and assigned to the item through field_55245.method_75343.
     */
    static <T extends class_1792> ItemModeler<T> block(BlockEntry<?> block){
        return switch (FabricLoader.getInstance().getEnvironmentType()) {
            case CLIENT -> (entry, modelGenerator) -> modelGenerator.field_55245.method_75343(entry.method_8389(),
                    class_10410.method_65481(block.getKey().method_29177().method_45138("block/")));
            case SERVER -> null;
        };
    }

    static <T extends class_1792> ItemModeler<T> simple() {
        return switch (FabricLoader.getInstance().getEnvironmentType()) {
            // The item model is generated with the class_4943.field_22938 template.
            case CLIENT -> (itemEntry, modelGenerator) -> modelGenerator.method_65442(itemEntry.method_8389(), class_4943.field_22938);
            case SERVER -> null;
        };
    }

    static <T extends class_1792> ItemModeler<T> blockCubeAll(final class_2960 blockResourceLocation) {
        return switch (FabricLoader.getInstance().getEnvironmentType()) {
            // Builds a class_4943.field_22972 model for the item, textured from the given id via
            // class_4944.method_25875 and written to field_55246, then assigns it to the item.
            case CLIENT -> (entry, modelGenerator) -> modelGenerator.field_55245.method_75343(entry.method_8389(), class_10410.method_65481(class_4943.field_22972.method_48525(
                    entry.method_8389(),
                    class_4944.method_25875(blockResourceLocation),
                    modelGenerator.field_55246
            )));
            case SERVER -> null;
        };
    }

    static <T extends class_1792> ItemModeler<T> blockCubeAll(final String suffix) {
        return switch (FabricLoader.getInstance().getEnvironmentType()) {
            // The suffix and the "block/" prefix are applied to the entry's id on every run, and
            // the identifier overload does the rest.
            case CLIENT -> (entry, modelGenerator) -> ItemModeler.<T>blockCubeAll(entry.getId().method_48331(suffix).method_45138("block/")).generate(entry, modelGenerator);
            case SERVER -> null;
        };
    }
}
