// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

/** A command that a plug-in names in its plugin.yml. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	/** Sets what runs this command from now on. */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the command as the sender typed it. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
