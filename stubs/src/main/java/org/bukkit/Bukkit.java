// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/** Gives the plug-ins the running {@link Server}. */
public final class Bukkit {

	static Server server;

	/** @return the manager that registers listeners and fires events */
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/** @return a new empty inventory of that many slots and that title */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}

	/** @return the player of that name (in any case) who is online or has joined since the start, else null */
	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	/** @return the players online now */
	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}
}
