/*
 * Callback that gives an entry the class_2446 recipe generator to add recipes.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_2446;

public interface EntryWithRecipe {
    void accept(class_2446 recipeGenerator);
}
