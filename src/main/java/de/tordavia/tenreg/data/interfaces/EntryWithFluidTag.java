/*
 * Tag callback fixed to class_3611, which TenregFluidTags fills.
 */
package de.tordavia.tenreg.data.interfaces;

import net.minecraft.class_3611;

public interface EntryWithFluidTag extends EntryWithTag<class_3611> {
}
