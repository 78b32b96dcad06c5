/*
 * Keeps BackpackManager's in-memory backpacks in step with player sessions and writes them to the
 * owner's config when touched. Join loads or rebuilds the backpack, quit drops it from memory
 * without saving, and closing or clicking a backpack inventory saves every slot.
 */
package com.pelleza.backpacks.listener;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.Main;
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

public class PlayerListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void invClose(InventoryCloseEvent e) {
		// Matching is by the held inventory, so views of any other inventory return null and are
		// ignored.
		Backpack backpack = BackpackManager.getBackpack(e.getInventory());
		if (backpack == null) {
			return;
		}
		
		backpack.save();
	}
	
	/**
	 * With ignoreCancelled, clicks already cancelled by another handler do not trigger a save.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void invClick(InventoryClickEvent e) {
		Backpack backpack = BackpackManager.getBackpack(e.getInventory());
		if (backpack == null) {
			return;
		}
		
		backpack.save();
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onDeath(PlayerDeathEvent e) {
		if (!Main.getPlugin(Main.class).getConfig().getBoolean("drop-backpack-items-on-death")) {
			return;
		}
		
		Player player = e.getEntity();
		if (player.hasPermission("backpack.exempt.empty-on-death")) {
			return;
		}
		
		Backpack backpack = BackpackManager.getBackpack(player);
		if (backpack == null) {
			return;
		}
		
		if (Main.getPlugin(Main.class).getConfig().getBoolean("drop-backpack-items-on-death")) {
			for (ItemStack item : backpack.getInventory().getContents()) {
				if (item != null) {
					// Clones keep the dropped stacks separate from those held in the backpack
					// inventory.
					e.getDrops().add(item.clone());
				}
			}
		}
		// clear() also saves, so the emptied backpack is what stays on disk.
		backpack.clear();
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onJoin(PlayerJoinEvent e) {
		BackpackManager.getOrCreateBackpack(e.getPlayer());
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onQuit(PlayerQuitEvent e) {
		BackpackManager.unloadBackpack(e.getPlayer());
	}
}
