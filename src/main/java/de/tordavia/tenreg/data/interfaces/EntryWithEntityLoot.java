/*
 * Callback through which an entry registers its entity loot with TenregEntityLoot.
 */
package de.tordavia.tenreg.data.interfaces;

import de.tordavia.tenreg.data.providers.TenregEntityLoot;

public interface EntryWithEntityLoot {
    void accept(TenregEntityLoot tenregEntityLoot);
}
