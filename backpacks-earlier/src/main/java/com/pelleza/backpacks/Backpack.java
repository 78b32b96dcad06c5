package com.pelleza.backpacks;

import com.pelleza.backpacks.configuration.PlayerConfig;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Backpack {
	private UUID	      owner;
	private Inventory inventory;
	
	public Backpack(UUID owner, Inventory inventory) {
		this.owner = owner;
		this.inventory = inventory;
	}
	
	/**
	 * Gets the owner of the backpack
	 * 
	 * @return {@link UUID}
	 */
	public UUID getOwner() {
		return owner;
	}
	
	/**
	 * Checks if the specified UUID is that of the backpack owner
	 * 
	 * @param uuid
	 * @return <b>true</b> If the UUID is owner <br />
	 *         <b>false</b> If the UUID is NOT owner
	 */
	public boolean isOwner(UUID uuid) {
		return uuid.equals(owner);
	}
	
	/**
	 * Gets the physical {@link Inventory} of the backpack
	 * 
	 * @return {@link Inventory}
	 */
	public Inventory getInventory() {
		return inventory;
	}
	
	/**
	 * Gets the number of rows of inventory this backpack has
	 * 
	 * @return int - Row-count
	 */
	public int getSize() {
		// Inventories here are built as rows * 9 slots, so this divides exactly. For example, 36
		// slots gives 4 rows.
		return getInventory().getSize() / 9;
	}
	
	/**
	 * Removes all items from this backpack
	 */
	@SuppressWarnings("deprecation")
	public void clear() {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			inventory.setItem(slot, null);
		}
		save();
	}
	
	/**
	 * Saves the backpack to the owner's PlayerConfig
	 */
	@SuppressWarnings("deprecation")
	public void save() {
		PlayerConfig config = PlayerConfig.getConfig(owner);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			// Every slot is written, empty ones included, so a slot emptied since the last save
			// replaces its stored item.
			config.set("backpack.item." + slot, item);
		}
		// BackpackManager.calcSize falls back on this value when the owner holds no backpack.limit
		// permission.
		config.set("backpack.last-known-size", getSize());
		config.forceSave();
	}
	
	/**
	 * Loads a backpack from the owner's PlayerConfig
	 */
	@SuppressWarnings("deprecation")
	public void load() {
		PlayerConfig config = PlayerConfig.getConfig(owner);
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = config.getItemStack("backpack.item." + slot);
			// Only slots with a stored item are filled. Stored slots beyond this inventory's size
			// are never read.
			if (item != null) {
				inventory.setItem(slot, item);
			}
		}
	}
	
}
