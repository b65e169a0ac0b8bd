// Stand-in for Fabric API: FabricLanguageProvider, writing assets/<modid>/lang/en_us.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() {
        Map<String, String> translations = new TreeMap<>();
        // A duplicate key silently overwrites the earlier value here, whereas Fabric's builder
        // throws on it.
        generateTranslations(registryLookup.join(), translations::put);
        output.write("assets/" + output.getModId() + "/lang/en_us.json", translations);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);
    }
}
