// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/** An event about an inventory that a player has open. */
public abstract class InventoryEvent {

	private final Inventory inventory;

	InventoryEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	/** @return the inventory */
	public Inventory getInventory() {
		return inventory;
	}
}
