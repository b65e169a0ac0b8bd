/*
 * Tag callback fixed to class_1299 of any parameter, which TenregEntityTags fills.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_1299;

public interface EntryWithEntityTag extends EntryWithTag<class_1299<?>> {
}
