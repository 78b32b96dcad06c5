// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Fired when a player dies, before the drops fall. */
public class PlayerDeathEvent {

	private final Player player;
	private final List<ItemStack> drops;

	/** @param drops the items that will drop, to add to */
	public PlayerDeathEvent(Player player, List<ItemStack> drops) {
		this.player = player;
		this.drops = drops;
	}

	/** @return the player who died */
	public Player getEntity() {
		return player;
	}

	/** @return the items that will drop, to add to */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
