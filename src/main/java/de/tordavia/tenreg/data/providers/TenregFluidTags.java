/*
 * Gathers fluid tag contents in memory and writes them into Fabric's tag builders during
 * generation. Callers add direct members and included tags through the TenregTagProvider methods,
 * and each kind is stored in its own multimap. method_10514 reads both maps, so all additions must
 * come before Fabric runs this provider.
 */
package de.tordavia.tenreg.data.providers;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3611;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public class TenregFluidTags extends FabricTagProvider.FluidTagProvider implements TenregTagProvider<class_3611> {


    public TenregFluidTags(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Maps a tag to its member fluids; repeating the same pair leaves one copy, and iteration
     * order is not insertion order.
     */
    private final Multimap<class_6862<class_3611>, class_3611> map;
    /**
     * Maps a tag to the tags it includes; these are passed to the builder one by one through
     * method_71559.
     */
    private final Multimap<class_6862<class_3611>, class_6862<class_3611>> tagMap;

    {
        // Runs after the superclass constructor returns, so the maps are still null while that
        // constructor runs.
        map = HashMultimap.create();
        tagMap = HashMultimap.create();
    }
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // All members of a tag are passed in one call; tags that only got empty collections have
        // no key here.
        map.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            builder.method_71555(map.get(tag));
        });

        // A tag listed in both maps gets valueLookupBuilder called again in this pass.
        tagMap.keySet().forEach(tag -> {
            var builder = valueLookupBuilder(tag);
            tagMap.get(tag).forEach(builder::method_71559);
        });
    }


    @Override
    public void addEntry(class_6862<class_3611> tag, class_3611 entry) {
        map.put(tag, entry);
    }

    @Override
    public void addEntries(class_6862<class_3611> tag, Collection<class_3611> entries) {
        map.putAll(tag, entries);
    }

    @Override
    public void addTag(class_6862<class_3611> tag, class_6862<class_3611> added) {
        tagMap.put(tag, added);
    }

    @Override
    public void addTags(class_6862<class_3611> tag, Collection<class_6862<class_3611>> added) {
        tagMap.putAll(tag, added);
    }
}
