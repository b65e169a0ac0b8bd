/*
 * Fabric language provider that collects translations from a list of entries. When Fabric calls
 * generateTranslations, it wraps the given TranslationBuilder as a TranslationBuilderLike. Each
 * entry then writes its key/value pairs through that wrapper.
 */
package de.tordavia.tenreg.data.providers;

import de.tordavia.tenreg.data.interfaces.EntryWithTranslation;
import de.tordavia.tenreg.data.interfaces.TranslationBuilderLike;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

public class TenregLang extends FabricLanguageProvider {
    private final List<EntryWithTranslation> generators;

    public TenregLang(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup, List<EntryWithTranslation> generators) {
        super(dataOutput, registryLookup);
        this.generators = generators;
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        // The method reference binds this call's builder, so entries see only a two-argument add
        // and never Fabric's TranslationBuilder type.
        final TranslationBuilderLike builderLike = translationBuilder::add;
        // Entries run in list order, and all of them write into the same builder.
        generators.forEach(entryWithTranslation -> entryWithTranslation.accept(builderLike));
    }
}
