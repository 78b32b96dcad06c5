// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/** Fired when a player closes an inventory. */
public class InventoryCloseEvent extends InventoryEvent {

	/** @param inventory the inventory */
	public InventoryCloseEvent(Inventory inventory) {
		super(inventory);
	}
}
