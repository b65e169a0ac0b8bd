/*
 * Gathers item tag contents in memory and writes them into Fabric's tag builders during
 * generation. Direct members and included tags come in through the TenregTagProvider methods and
 * go into separate multimaps. method_10514 replays both of them, so callers must finish adding
 * before this provider runs.
 */
package de.tordavia.tenreg.data.providers;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class TenregItemTags extends FabricTagProvider.ItemTagProvider implements TenregTagProvider<class_1792> {
    /**
     * The block tag provider may be null and is handed straight to Fabric's ItemTagProvider
     * constructor.
     */
    public TenregItemTags(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture, @Nullable BlockTagProvider blockTagProvider) {
        super(output, registriesFuture, blockTagProvider);
    }
    /**
     * Maps a tag to its member items; HashMultimap keeps one copy of a repeated pair and has no
     * fixed order.
     */
    private final Multimap<class_6862<class_1792>, class_1792> map;
    /**
     * Maps a tag to the tags it includes; the builder receives these through method_71559, one at
     * a time.
     */
    private final Multimap<class_6862<class_1792>, class_6862<class_1792>> tagMap;
    {
        // This initializer runs only after super(...) returns, so the superclass constructor sees
        // no maps.
        map = HashMultimap.create();
        tagMap = HashMultimap.create();
    }
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // A tag appears here only if it holds a value; putAll with an empty collection leaves no
        // key.
        map.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            builder.method_71555(map.get(tag));
        });

        // A tag found in both maps has valueLookupBuilder called a second time in this pass.
        tagMap.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            tagMap.get(tag).forEach(builder::method_71559);
        });
    }

    @Override
    public void addEntry(class_6862<class_1792> tag, class_1792 entry) {
        map.put(tag, entry);
    }

    @Override
    public void addEntries(class_6862<class_1792> tag, Collection<class_1792> entries) {
        map.putAll(tag, entries);
    }

    @Override
    public void addTag(class_6862<class_1792> tag, class_6862<class_1792> added) {
        tagMap.put(tag, added);
    }

    @Override
    public void addTags(class_6862<class_1792> tag, Collection<class_6862<class_1792>> added) {
        tagMap.putAll(tag, added);
    }

}
