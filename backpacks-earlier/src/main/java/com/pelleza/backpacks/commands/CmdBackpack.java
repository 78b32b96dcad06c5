/*
 * Opens a backpack for the command sender, their own or, with a name argument and the extra
 * permission, another player's. Checks run in order (sender is a player, holds rbp.use, holds
 * rbp.use.other when a name is given), and each failure sends a message and returns true so no
 * usage text shows.
 */
package com.pelleza.backpacks.commands;

import com.pelleza.backpacks.Backpack;
import com.pelleza.backpacks.Main;
import com.pelleza.backpacks.manager.BackpackManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBackpack implements CommandExecutor {
	Main plugin;
	
	public CmdBackpack(Main plugin) {}
	
	/**
	 * Handles the /Backpack command
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "This command is only available to players!");
			return true;
		}
		Player player = (Player) sender;
		
		if (!sender.hasPermission("rbp.use")) {
			player.sendMessage(ChatColor.DARK_RED + "You do not have permission to use this command.");
			return true;
		}
		
		OfflinePlayer target = null;
		if (args.length > 0) {
			if (!sender.hasPermission("rbp.use.other")) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use this command.");
				return true;
			}
			
			target = Bukkit.getOfflinePlayer(args[0].trim());
			if (target == null) {
				player.sendMessage(ChatColor.RED + "Could not find that user.");
				return true;
			}
			
		} else {
			target = player;
		}
		
		// A null result means the target has no rows, from neither a backpack.limit permission nor
		// a saved last-known size.
		Backpack backpack = BackpackManager.getOrCreateBackpack(target);
		if (backpack == null) {
			player.sendMessage(ChatColor.RED + "Cannot find backpack!");
			return true;
		}
		
		// This is the same Inventory object kept by BackpackManager, so PlayerListener recognises
		// it and saves it on click and close.
		player.openInventory(backpack.getInventory());
		player.sendMessage(ChatColor.GREEN + "Your backpack has been opened.");
		return true;
	}
}
