/*
 * Generic callback that lets an entry add itself to a TenregTagProvider of T.
 */
package de.tordavia.tenreg.data.interfaces;

import de.tordavia.tenreg.data.providers.TenregTagProvider;

public interface EntryWithTag<T> {
    void accept(TenregTagProvider<T> tenregTagProvider);
}
