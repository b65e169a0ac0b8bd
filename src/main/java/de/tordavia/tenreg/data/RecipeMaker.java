package de.tordavia.tenreg.data;

import net.minecraft.class_2446;

/**
 * A functional interface for generating recipes.
 */
@FunctionalInterface
public interface RecipeMaker<T> {
    /**
     * Called with the entry's value so one maker can be reused across entries.
     */
    void generate(class_2446 exporter, T entry);
}
