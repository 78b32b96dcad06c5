package com.pelleza.backpacks.manager;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.configuration.PlayerConfig;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;

public class BackpackManager {
	/**
	 * At most one backpack per owner is expected. getOrCreateBackpack removes the old one before
	 * building a replacement.
	 */
	private static Set<Backpack> backpacks = new HashSet<Backpack>();
	
	/**
	 * Creates or loads (if it already exists) the backpack of the provided OfflinePlayer
	 * 
	 * @param target
	 * @return {@link Backpack}
	 */
	public static Backpack getOrCreateBackpack(OfflinePlayer target) {
		Backpack backpack = getBackpack(target);
		if (backpack == null) {
			backpack = createBackpack(target);
		}
		
		// The backpack is rebuilt when the row count changed, e.g. from 3 to 5 rows. The new
		// inventory is loaded from the saved config.
		if (backpack == null || backpack.getSize() != calcSize(target)) {
			backpacks.remove(backpack);
			backpack = createBackpack(target);
		}
		
		return backpack;
		
	}
	
	/**
	 * Creates a Backpack (forced) for the provided OfflinePlayer
	 * 
	 * @param target
	 * @return {@link Backpack}
	 */
	public static Backpack createBackpack(OfflinePlayer target) {
		int rows = calcSize(target);
		// Zero rows means no backpack, and callers receive null.
		if (rows == 0) {
			return null;
		}
		// The slot count is rows * 9. Six rows, the highest permission tier, gives 54 slots.
		Inventory inventory = Bukkit.createInventory(null, rows * 9, target.getName() + "'s Backpack");
		
		Backpack backpack = new Backpack(target.getUniqueId(), inventory);
		// Stored items are loaded before the backpack becomes reachable through the set.
		backpack.load();
		backpacks.add(backpack);
		return backpack;
	}
	
	/**
	 * Gets the Backpack reference object from memory
	 * 
	 * @param player
	 * @return {@link Backpack}
	 */
	public static Backpack getBackpack(OfflinePlayer player) {
		UUID targetUUID = player.getUniqueId();
		for (Backpack backpack : backpacks) {
			if (backpack.isOwner(targetUUID)) {
				return backpack;
			}
		}
		return null;
	}
	
	/**
	 * Gets the Backpack reference object from memory
	 * 
	 * @param inventory
	 * @return {@link Backpack}
	 */
	public static Backpack getBackpack(Inventory inventory) {
		if (inventory == null) {
			return null;
		}
		
		for (Backpack backpack : backpacks) {
			if (inventory.equals(backpack.getInventory())) {
				return backpack;
			}
		}
		return null;
	}
	
	/**
	 * Unloads the Backpack from memory
	 * 
	 * @param target
	 */
	public static void unloadBackpack(OfflinePlayer target) {
		UUID targetUUID = target.getUniqueId();
		// Removing through the iterator lets every matching entry go while iterating. Nothing is
		// saved here.
		for (Iterator<Backpack> iter = backpacks.iterator(); iter.hasNext();) {
			if (iter.next().isOwner(targetUUID)) {
				iter.remove();
			}
		}
	}
	
	/**
	 * Calculates how many rows of inventory the provided OfflinePlayer should get based on their Backpack Permissions,
	 * OR the last known
	 * count (This is to prevent backpack size from being reset after they have lost the permission)
	 * 
	 * @param player
	 * @return int - Row-count
	 */
	public static int calcSize(OfflinePlayer player) {
		if (player == null) {
			return 0;
		}
		int bpSize = 0;
		// The loop ascends, so the highest granted tier wins: limit.2 and limit.4 give 4.
		// Permissions are only checked for online players.
		for (int i = 1; i <= 6; i++) {
			if (player.isOnline() && player.getPlayer().hasPermission("backpack.limit." + i)) {
				bpSize = i;
			}
		}
		if (bpSize == 0) {
			// This is 0 if no size was ever saved.
			bpSize = PlayerConfig.getConfig(player.getUniqueId()).getInt("backpack.last-known-size", 0);
		}
		return bpSize;
	}
}
