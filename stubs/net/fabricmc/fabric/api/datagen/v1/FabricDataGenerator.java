// Stand-in for Fabric API: FabricDataGenerator, creating providers through packs and running them in order.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_7225;

public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<Provider> providers = new ArrayList<>();

    public FabricDataGenerator(Path folder, String modId) {
        output = new FabricDataOutput(folder, modId);
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() {
        providers.forEach(Provider::run);
    }

    public class Pack {
        public <T extends Provider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends Provider> T addProvider(RegistryDependentFactory<T> factory) {
            // Registry-dependent providers here get an already completed future holding an empty
            // anonymous lookup, unlike Fabric, which resolves it from the game's registries.
            return addProvider(output -> factory.create(output, CompletableFuture.completedFuture(new class_7225.class_7874() {
            })));
        }
    }

    @FunctionalInterface
    public interface Factory<T extends Provider> {
        T create(FabricDataOutput output);
    }

    @FunctionalInterface
    public interface RegistryDependentFactory<T extends Provider> {
        T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
    }

    /**
     * What a provider does when the generator runs.
     */
    public interface Provider {
        void run();
    }
}
