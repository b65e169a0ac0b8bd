/*
 * Callback that hands an entry the class_4915 generator for its item model.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_4915;

public interface EntryWithItemModel {

    void accept(class_4915 generator);
}
