/*
 * Callback through which an entry registers its block loot with TenregBlockLoot.
 */
package de.tordavia.tenreg.data.interfaces;

import de.tordavia.tenreg.data.providers.TenregBlockLoot;

public interface EntryWithBlockLoot {
    void accept(TenregBlockLoot tenregBlockLoot);
}
