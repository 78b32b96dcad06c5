package com.pelleza.backpacks.listener;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.Logger;
import com.pelleza.backpacks.configuration.Config;
import com.pelleza.backpacks.manager.BackpackManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * This class contains the event listener. It listens for various events such as
 * backpack creation, modification, loading and unloading.
 *
 */
public class PlayerListener implements Listener {

	// When inventory is closed, save any data
	@EventHandler(priority = EventPriority.NORMAL)
	public void invClose(InventoryCloseEvent event) {
		// Only inventories held by a loaded backpack match; any other inventory gives null and is
		// ignored.
		Backpack backpack = BackpackManager.getBackpack(event.getInventory());
		if (backpack == null) {
			return;
		}
		backpack.save();
		Logger.debug("Inventory Close Event: Backpack saved.");
	}

	// When inventory is clicked
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void invClick(InventoryClickEvent event) {

		// The click has not been applied to the inventory when this fires. The save on close is
		// what records the final contents.
		Backpack backpack = BackpackManager.getBackpack(event.getInventory());
		if (backpack == null) {
			return;
		}
		backpack.save();
		Logger.debug("Inventory Click Event: Backpack saved.");
	}

	// When player dies
	@EventHandler(priority = EventPriority.NORMAL)
	public void onDeath(PlayerDeathEvent event) {
		// Are player's backpacks cleared when they die?
		if (!Config.EMPTY_BACKPACK_ON_DEATH.getBoolean()) {
			Logger.debug("Death Event: Not emptying backpack. config.yml setting.");
			return;
		}
		Player player = event.getEntity();
		// If the player has exemption permission, leave their items be
		if (player.hasPermission("backpack.exempt.empty-on-death")) {
			Logger.debug("Death Event: Not emptying backpack. Player has exempt permission node.");
			return;
		}
		// Get player's backpack
		Backpack backpack = BackpackManager.getBackpack(player);
		// A player with no rows from permissions or file has no backpack in memory.
		if (backpack == null) {
			Logger.debug("Death Event: Not emptying backpack. No backpack found.");
			return;
		}
		// Drop items?
		if (Config.DROP_BACKPACK_ITEMS_ON_DEATH.getBoolean()) {
			// Get all the items in the backpack and add them to the drops
			Logger.debug("Death Event: Dropping contents to ground.");
			for (ItemStack item : backpack.getInventory().getContents()) {
				if (item == null) {
					continue;
				}
				// Cloned because clear() below empties the slots. The drops stay independent of
				// the backpack inventory.
				event.getDrops().add(item.clone());
			}
		}

		// Clear the backpack contents
		backpack.clear();
		Logger.debug("Death Event: Backpack emptied.");
	}

	// Load player's backpack upon join
	@EventHandler(priority = EventPriority.NORMAL)
	public void onJoin(PlayerJoinEvent event) {
		// Also rebuilds the backpack at the size the player's permissions now allow. With zero
		// rows no backpack is kept.
		BackpackManager.getOrCreateBackpack(event.getPlayer());
		Logger.debug("Player Join Event: Backpack loaded.");
	}

	// Unload/remove player's backpack from memory upon leave
	@EventHandler(priority = EventPriority.NORMAL)
	public void onQuit(PlayerQuitEvent event) {
		// Nothing is saved here. Contents persist only through the close and click saves.
		BackpackManager.unloadBackpack(event.getPlayer());
		Logger.debug("Player Quit Event: Backpack unloaded.");
	}

}
