// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Map;

/** A stack of items: a type name, such as DIAMOND, and an amount. */
public class ItemStack {

	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(type, amount);
	}

	/** @return the stack as it is written to a YAML file */
	public Map<String, Object> serialize() {
		return Map.of("type", type, "amount", amount);
	}

	/** @return the stack that {@link #serialize()} wrote */
	public static ItemStack deserialize(Map<?, ?> map) {
		return new ItemStack((String) map.get("type"), (Integer) map.get("amount"));
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
