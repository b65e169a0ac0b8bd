/*
 * Tag callback fixed to class_1792, which TenregItemTags fills.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_1792;

public interface EntryWithItemTag extends EntryWithTag<class_1792> {
}
