package com.pelleza.backpacks.commands;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.Logger;
import com.pelleza.backpacks.Main;
import com.pelleza.backpacks.configuration.Lang;
import com.pelleza.backpacks.manager.BackpackManager;
import com.pelleza.backpacks.manager.ChatManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This is the main command class for this plugin. It opens the backpacks and
 * allows players with permission to open backpacks belonging to other players.
 *
 */
public class CmdBackpack implements CommandExecutor {

	Main plugin;

	public CmdBackpack(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Always returns true, so the command's usage is never shown.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can have an inventory opened; returning true keeps the usage text from
		// showing.
		if (!(sender instanceof Player)) {
			ChatManager.sendMessage(sender, Lang.PLAYER_COMMAND);
			return true;
		}
		// Checked before the name argument, so a player lacking it cannot open even their own
		// backpack.
		if (!sender.hasPermission("backpack.use")) {
			ChatManager.sendMessage(sender, Lang.COMMAND_NO_PERMS);
			Logger.debug("No permission!");
			return true;
		}

		Player player = (Player) sender;
		OfflinePlayer target = null;

		// Check if player wants to open someone else's backpack
		if (args.length > 0) {
			// Check permission
			if (!sender.hasPermission("backpack.use.other")) {
				ChatManager.sendMessage(sender, Lang.COMMAND_NO_PERMS);
				Logger.debug("No permission!");
				return true;
			}
			// Attempt to find the player
			target = Bukkit.getOfflinePlayer(args[0].trim());
			if (target == null) {
				ChatManager.sendMessage(sender, Lang.USER_NOT_FOUND);
				Logger.debug("Cannot find a player by that name!");
				return true;
			}
		} else {
			// If no args, get the player's own backpack
			target = player;
		}

		// Get or create new backpack
		Backpack backpack = BackpackManager.getOrCreateBackpack(target);
		// MainTest shows this for a player holding no backpack.limit permission.
		if (backpack == null) {
			ChatManager.sendMessage(sender, Lang.BACKPACK_NOT_FOUND);
			Logger.debug("Unable to get or create backpack!");
			return true;
		}
		// Open backpack
		player.openInventory(backpack.getInventory());
		ChatManager.sendMessage(sender, Lang.BACKPACK_OPENED);
		Logger.debug("Opening backpack for " + target.getName() + ". Rows: " + backpack.getSize());
		return true;
	}

}
