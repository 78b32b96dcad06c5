// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

/** Something that holds an inventory. */
public interface InventoryHolder {
}
