// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

/** A command that the server can run. */
public abstract class Command {
}
