// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player joins the server. */
public class PlayerJoinEvent extends PlayerEvent {

	/** @param player the player */
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
