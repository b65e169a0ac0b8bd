/*
 * Fabric recipe provider that hands recipe creation over to a list of entries. method_62766 wraps
 * that list in a Generator, and Generator.method_10419 passes itself to each entry in turn. The
 * provider and the generator share one list object, so a change made through addGenerator also
 * shows in the provider's own list.
 */
package de.tordavia.tenreg.data.providers;

import de.tordavia.tenreg.data.interfaces.EntryWithRecipe;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

public class TenregRecipes extends FabricRecipeProvider {
    private final List<EntryWithRecipe> generators;

    public TenregRecipes(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture, List<EntryWithRecipe> generators) {
        super(output, registriesFuture);
        this.generators = generators;
    }
    @Override
    protected class_2446 method_62766(class_7225.class_7874 wrapperLookup, class_8790 recipeExporter) {
        // The generator gets the provider's list by reference rather than as a copy, and a new
        // generator is built on every call.
        return new Generator(wrapperLookup, recipeExporter, generators);
    }

    @Override
    public String method_10321() {
        // Display name that Fabric shows for this provider.
        return "Recipes (Tenreg)";
    }

    public static class Generator extends class_2446 {
        private final List<EntryWithRecipe> generators;
        /**
         * Appends to the list shared with the provider; this works only if the list that was
         * passed in can be changed.
         */
        public void addGenerator(EntryWithRecipe generator) {
            generators.add(generator);
        }

        /**
         * Private, so only the enclosing TenregRecipes creates instances, through method_62766.
         */
        private Generator(class_7225.class_7874 registries, class_8790 exporter, List<EntryWithRecipe> generators) {
            super(registries, exporter);
            this.generators = generators;
        }

        @Override
        public void method_10419() {
            // Each entry receives this generator, and through it the registries and exporter given
            // at construction.
            generators.forEach(generator -> generator.accept(this));
        }
    }
}
