// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/** Fired when a player clicks in an inventory, before the item lands. */
public class InventoryClickEvent extends InventoryEvent {

	/** @param inventory the inventory */
	public InventoryClickEvent(Inventory inventory) {
		super(inventory);
	}
}
