// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** A titled inventory of slots, each empty (null) or holding an {@link ItemStack}. */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	/** @param size number of slots */
	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	/** @return number of slots */
	public int getSize() {
		return items.length;
	}

	/** @return the item in the slot, or null */
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Puts the item in the slot, or empties it when the item is null. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** @return a copy of the slots */
	public ItemStack[] getContents() {
		return items.clone();
	}

	/** @return the title, the rows and the slots that hold items */
	@Override
	public String toString() {
		List<String> contents = new ArrayList<>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				contents.add(slot + ":" + items[slot]);
			}
		}
		// Test output only, unlike Bukkit's: 45 slots print as 5 rows.
		return title + ", " + items.length / 9 + " rows: " + (contents.isEmpty() ? "empty" : String.join(" ", contents));
	}
}
