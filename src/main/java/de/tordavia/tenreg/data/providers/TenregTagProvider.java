/*
 * Common contract for the four tag providers, which lets entries add tag contents without knowing
 * which provider type they hold.
 */
package de.tordavia.tenreg.data.providers;

import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.Map;

import net.minecraft.class_6862;

public interface TenregTagProvider<T>{
    /**
     * Adds the entry to the tag.
     */
    default void addFromEntry(class_6862<T> tag, T entry) { addEntry(tag, entry); }

    /**
     * Each pair's first collection goes to addEntries and its second to addTags under the same
     * tag; for example, a tag mapped to ([a, b], [t]) stores a and b as members and t as an
     * included tag.
     */
    default void addFromSubreg(Map<class_6862<T>, Pair<Collection<T>, Collection<class_6862<T>>>> map) {
        map.forEach((tag, listListPair) -> {
            addEntries(tag, listListPair.getFirst());
            addTags(tag, listListPair.getSecond());
        });
    }

    void addEntry(class_6862<T> tag, T entry);
    void addEntries(class_6862<T> tag, Collection<T> entries);
    void addTag(class_6862<T> tag, class_6862<T> added);
    void addTags(class_6862<T> tag, Collection<class_6862<T>> added);
}
