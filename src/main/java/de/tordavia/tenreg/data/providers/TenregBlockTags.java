/*
 * Gathers block tag contents ahead of time and writes them into Fabric's tag builders when
 * generation runs. Callers fill two multimaps through the TenregTagProvider methods: direct
 * members go in one and included tags in the other. method_10514 then replays both, so every add
 * must happen before Fabric runs this provider.
 */
package de.tordavia.tenreg.data.providers;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public class TenregBlockTags extends FabricTagProvider.BlockTagProvider implements TenregTagProvider<class_2248> {


    public TenregBlockTags(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Maps a tag to its member values; HashMultimap drops a repeated tag/value pair and keeps no
     * insertion order.
     */
    private final Multimap<class_6862<class_2248>, class_2248> map;
    /**
     * Maps a tag to the tags it includes, kept apart because the builder takes them through a
     * different call.
     */
    private final Multimap<class_6862<class_2248>, class_6862<class_2248>> tagMap;

    {
        // Initializer blocks run after super(...) returns, so the maps do not exist during the
        // superclass constructor.
        map = HashMultimap.create();
        tagMap = HashMultimap.create();
    }
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // The keySet holds only tags with at least one value, because putAll with an empty
        // collection adds no key.
        map.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            builder.method_71555(map.get(tag));
        });

        // Second pass: a tag that also had direct members gets valueLookupBuilder called a second
        // time here.
        tagMap.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            tagMap.get(tag).forEach(builder::method_71559);
        });
    }

    @Override
    public void addEntry(class_6862<class_2248> tag, class_2248 entry) {
        map.put(tag, entry);
    }

    @Override
    public void addEntries(class_6862<class_2248> tag, Collection<class_2248> entries) {
        map.putAll(tag, entries);
    }

    @Override
    public void addTag(class_6862<class_2248> tag, class_6862<class_2248> added) {
        tagMap.put(tag, added);
    }

    @Override
    public void addTags(class_6862<class_2248> tag, Collection<class_6862<class_2248>> added) {
        tagMap.putAll(tag, added);
    }
}
