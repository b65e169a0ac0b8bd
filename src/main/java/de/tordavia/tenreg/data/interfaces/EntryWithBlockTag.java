/*
 * Tag callback fixed to class_2248, which TenregBlockTags fills.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_2248;

public interface EntryWithBlockTag extends EntryWithTag<class_2248> {
}
