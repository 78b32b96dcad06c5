// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player leaves the server. */
public class PlayerQuitEvent extends PlayerEvent {

	/** @param player the player */
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
