// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/** A player who has joined the server, online or not. */
public interface OfflinePlayer {

	/** @return the player's name */
	String getName();

	/** @return the player's UUID */
	UUID getUniqueId();

	/** @return true while the player is online */
	boolean isOnline();

	/** @return the online player, or null when offline */
	Player getPlayer();
}
