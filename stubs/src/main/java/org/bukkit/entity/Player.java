// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player who joined, holding the permissions given at join; what they are shown is printed. */
public class Player implements OfflinePlayer, CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private Inventory openInventory;

	/** @param out where the player's screen is printed */
	public Player(String name, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	@Override
	public String getName() {
		return name;
	}

	/** @return the UUID made from the name, as an offline-mode server makes it */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	@Override
	public Player getPlayer() {
		return isOnline() ? this : null;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/** Shows the player the inventory. */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.println(name + " opened " + inventory);
	}

	/** @return the inventory the player has open, or null */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Closes the inventory the player has open. */
	public void closeInventory() {
		openInventory = null;
	}
}
