// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

/** When a handler is called among those of the same event. */
public enum EventPriority {
	NORMAL
}
