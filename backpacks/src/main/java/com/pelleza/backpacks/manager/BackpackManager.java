package com.pelleza.backpacks.manager;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.Logger;
import com.pelleza.backpacks.configuration.PlayerConfig;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;

/**
 * This class manages the backpacks across the server.
 *
 */
public class BackpackManager {

	/**
	 * Lookups are linear scans by owner or inventory. getOrCreateBackpack removes an owner's old
	 * entry before adding a resized one, so each owner should have one entry.
	 */
	private static Set<Backpack> backpacks = new HashSet<Backpack>();

	/**
	 * Method to get or create a backpack associated with a specific player
	 * 
	 * @param player
	 *            checks for a backpack associated with this player
	 * @return the associated backpack
	 */
	public static Backpack getOrCreateBackpack(OfflinePlayer player) {
		// Check memory for backpack
		Backpack backpack = getBackpack(player);
		// If there's no backpack, create one.
		if (backpack == null) {
			backpack = createBackpack(player);
		}
		// If the backpack size doesn't match the player permissions, create a new
		// backpack of adjusted size.
		if (backpack == null || backpack.getSize() != calcSize(player)) {
			// Remove the old backpack from memory before replacing it.
			backpacks.remove(backpack);
			// The replacement is rebuilt from the file, not copied from the old inventory. When
			// rows are 0, createBackpack returns null both times and null is returned.
			backpack = createBackpack(player);
		}
		return backpack;
	}

	/**
	 * Method to create a backpack associated with a specific player / UUID.
	 * 
	 * @param player
	 *            owner of the backpack
	 * @return the backpack
	 */
	public static Backpack createBackpack(OfflinePlayer player) {
		int size = calcSize(player);
		// Make sure we're not trying to create a backpack of size 0.
		if (size == 0) {
			Logger.debug("Tried to create backpack of size 0. Ignoring.");
			// Callers must handle null, which means the player gets no backpack.
			return null;
		}
		// Create the Bukkit Inventory object
		Inventory inventory = Bukkit.createInventory(null, (size * 9), player.getName() + "'s Backpack");
		Backpack backpack = new Backpack(player.getUniqueId(), inventory);
		// Load inventory from file
		backpack.load();
		// Add the backpack to our memory stored backpacks
		backpacks.add(backpack);
		return backpack;
	}

	/**
	 * Method to get a backpack associated with a specific player
	 * 
	 * @param player
	 *            checks for a backpack associated with this player
	 * @return the associated backpack
	 */
	public static Backpack getBackpack(OfflinePlayer player) {
		UUID target = player.getUniqueId();
		for (Backpack backpack : backpacks) {
			if (backpack.isOwner(target)) {
				return backpack;
			}
		}
		return null;
	}

	/**
	 * Method to get a backpack associated with a specific inventory
	 * 
	 * @param inventory
	 *            checks for a backpack associated with this inventory
	 * @return the associated backpack
	 */
	public static Backpack getBackpack(Inventory inventory) {
		if (inventory == null) {
			return null;
		}
		for (Backpack backpack : backpacks) {
			// Matches by equality with the stored inventory object.
			if (inventory.equals(backpack.getInventory())) {
				return backpack;
			}
		}
		return null;
	}

	/**
	 * This will clear/remove/destroy a backpack from memory. It should only be used
	 * when the player leaves the game.
	 * 
	 * @param player
	 *            owner of the backpack to be removed from memory
	 */
	public static void unloadBackpack(OfflinePlayer player) {
		UUID target = player.getUniqueId();
		// Iterate through backpacks
		Iterator<Backpack> iter = backpacks.iterator();
		while (iter.hasNext()) {
			Backpack backpack = iter.next();
			if (backpack.isOwner(target)) {
				// Every backpack with this owner is removed, not just the first.
				iter.remove();
			}
		}
	}

	/**
	 * This will calculate and return the integer size of the backpack that a player
	 * is allowed to have based on permissions or last known backpack size. This will
	 * NOT override the max amount of rows allowed in the permission nodes.
	 * 
	 * @param player
	 *            player to get rows for
	 * @return the number of rows for a player's backpack
	 */
	public static int calcSize(OfflinePlayer player) {
		if (player == null) {
			return 0;
		}
		
		int rows = 0;
		// The highest granted limit from 1 to 6 wins: limit.2 plus limit.5 gives 5. Offline
		// players always get 0 here.
		for (int i = 1; i <= 6; i++) {
			if (player.isOnline() && player.getPlayer().hasPermission("backpack.limit." + i)) {
				rows = i;
			}
		}
		// The file value is used as stored, with no 1 to 6 bound. A missing entry gives 0.
		if (rows == 0) {
			// Use file saved size instead
			rows = PlayerConfig.getConfig(player.getUniqueId()).getInt("backpack.last-known-size", 0);
		}
		return rows;
	}

}
