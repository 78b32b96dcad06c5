// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

/** Who types a command: a player or the console. */
public interface CommandSender {

	/** Shows the message, colour codes stripped. */
	void sendMessage(String message);

	/** @return true if the sender holds the permission */
	boolean hasPermission(String permission);
}
