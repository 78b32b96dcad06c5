// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

/** Runs a plug-in's command. */
public interface CommandExecutor {

	/** @return false to show the command's usage */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
