// Stand-in for Fabric API: FabricRecipeProvider, writing data/<ns>/recipe/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    protected FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract class_2446 method_62766(class_7225.class_7874 wrapperLookup, class_8790 recipeExporter);

    public abstract String method_10321();

    /**
     * Blocks on the registries future and writes synchronously; Fabric API's run(DataWriter)
     * returns a CompletableFuture instead.
     */
    @Override
    public void run() {
        method_62766(registriesFuture.join(), (id, recipe) -> output.write("data/" + id.method_12836() + "/recipe/" + id.method_12832() + ".json", recipe)).method_10419();
    }
}
