// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** An event about a player. */
public abstract class PlayerEvent {

	private final Player player;

	PlayerEvent(Player player) {
		this.player = player;
	}

	/** @return the player */
	public Player getPlayer() {
		return player;
	}
}
