package com.pelleza.backpacks;

import com.pelleza.backpacks.commands.CmdBackpack;
import com.pelleza.backpacks.listener.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds a backpack to the server, complete with persistent storage across
 * server restarts.
 * 
 * Permissions:
 * 
 * * backpack.use -> permission node to use /backpack command
 * 
 * * backpack.use.other -> permission node allow the player to access the
 * backpack of another player using /backpack (user) command
 * 
 * * backpack.limit.X -> permission node determining how many rows (X) are
 * available to a player.
 */

public class Main extends JavaPlugin {

	// --------------------------------------------------

	// Automatically called when the plugin is enabled or
	// when the server is started with this plugin enabled.
	public void onEnable() {
		// Saves config.yml from the jar file if it doesn't exist yet.
		saveDefaultConfig();
		// Register event listener
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		// Register command executor
		getCommand("backpack").setExecutor(new CmdBackpack(this));
	}

	// --------------------------------------------------

	// Automatically called when the plugin is disabled.
	public void onDisable() {

	}

}
