/*
 * Callback that hands an entry the class_4910 instance for its block model.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_4910;

public interface EntryWithBlockModel {

    void accept(class_4910 model);
}
