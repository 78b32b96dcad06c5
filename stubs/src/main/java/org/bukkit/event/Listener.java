// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

/** Holds {@link EventHandler} methods. */
public interface Listener {
}
