package com.pelleza.backpacks;

import com.pelleza.backpacks.configuration.PlayerConfig;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * This class is the backbone of the plugin. It contains the backpack inventory
 * and a few utility methods surrounding said inventory.
 *
 */
public class Backpack {

	private UUID owner;
	private Inventory inventory;

	/**
	 * Constructor for the Backpack class
	 * 
	 * @param owner
	 *            backpack owner's UUID
	 * @param inventory
	 *            backpack inventory
	 */
	public Backpack(UUID owner, Inventory inventory) {
		this.owner = owner;
		this.inventory = inventory;
	}

	// Getters
	//----------------------------------------------------------------------------------------------

	/**
	 * @return returns the backpack owner UUID
	 */
	public UUID getOwner() {
		return this.owner;
	}

	/**
	 * @param target
	 *            - check if this UUID is the owner
	 * @return true if this is the owner
	 */
	public boolean isOwner(UUID target) {
		// target must not be null.
		return target.equals(owner);
	}

	/**
	 * @return the backpack inventory
	 */
	public Inventory getInventory() {
		return this.inventory;
	}

	/**
	 * @return returns the size of the inventory, factoring in the number of rows
	 */
	public int getSize() {
		// Rows, not slots: a 27-slot inventory gives 3. This is the value stored as
		// last-known-size and compared against calcSize.
		return (getInventory().getSize() / 9);
	}

	// Utility Methods
	//----------------------------------------------------------------------------------------------

	/**
	 * Clear (empty) this backpack
	 */
	public void clear() {
		// Removes the item from each slot
		for (int i = 0; i < inventory.getSize(); i++) {
			// Nulling every slot before save() makes save() write null to each stored key, so the
			// saved items are removed as well.
			inventory.setItem(i, null);
		}
		save();
	}

	/**
	 * This sends the PlayerConfig object off to be saved. Save any changes to the
	 * inventory before attempting to save the player's config file.
	 */
	public void save() {
		// Get the player config
		PlayerConfig config = PlayerConfig.getConfig(owner);
		// Set config parameters
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack stack = inventory.getItem(i);
			config.set("backpack.item." + i, stack);
		}
		// Stored in rows so calcSize can size the backpack for a player who is offline or has no
		// limit permission.
		config.set("backpack.last-known-size", getSize());
		// Save the config file
		config.forceSave();
	}

	/**
	 * Loads player's backpack from PlayerConfig.
	 */
	public void load() {
		PlayerConfig config = PlayerConfig.getConfig(owner);
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack stack = config.getItemStack("backpack.item." + i);
			// Slots with nothing stored keep their current content. Keys at or above the current
			// slot count are neither read here nor overwritten by save().
			if (stack != null) {
				inventory.setItem(i, stack);
			}
		}
	}

}
