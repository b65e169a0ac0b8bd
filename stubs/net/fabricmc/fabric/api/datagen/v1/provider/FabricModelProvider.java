// Stand-in for Fabric API: FabricModelProvider, writing block states and block and item models under assets/<ns>/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /**
     * Takes no writer and returns nothing, unlike Fabric API's run(DataWriter), which returns a
     * CompletableFuture.
     */
    @Override
    public void run() {
        class_4915 itemModelGenerator = new class_4915(output::write);
        generateBlockStateModels(new class_4910(output::write, itemModelGenerator.field_55246));
        generateItemModels(itemModelGenerator);
    }
}
