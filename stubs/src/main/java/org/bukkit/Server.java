// Stand-in for a Bukkit/Spigot Minecraft server, not the real one: it loads plug-in jars as a server
// loads its plugins/ folder, then plays the actions typed at its console, one a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server: its players, its plug-ins and its console. */
public class Server {

	final PluginManager pluginManager = new PluginManager();
	/** Each player who has joined since the start, by lower-case name. */
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Player> online = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** @param out where the messages and the inventories shown are printed */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Starts the server with the plug-in jars named, its console read from standard input. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		List<ClassLoader> jars = new ArrayList<>();
		for (String jar : args) {
			jars.add(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }));
		}
		new Server(System.out).run(jars, new BufferedReader(new InputStreamReader(System.in)));
	}

	/**
	 * Enables the plug-in whose plugin.yml each class loader holds, plays each line of the console until
	 * stop or the end of input, then makes every player online quit and disables the plug-ins.
	 */
	public void run(List<ClassLoader> jars, BufferedReader in) throws Exception {
		for (ClassLoader jar : jars) {
			Map<String, Object> description = new Yaml().load(jar.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) jar.loadClass((String) description.get("main")).getConstructor().newInstance();
			plugins.add(plugin);
			plugin.setEnabled(true);
			out.println("Enabled " + description.get("name"));
		}
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				play(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		for (Player player : new ArrayList<>(online.values())) {
			quit(player);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(false);
		}
	}

	private void play(String[] words) {
		Player player = words.length > 1 ? online.get(words[1].toLowerCase()) : null;
		if (words[0].equals("join") && words.length > 1) {
			player = new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), out);
			players.put(words[1].toLowerCase(), player);
			online.put(words[1].toLowerCase(), player);
			out.println(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (!List.of("cmd", "put", "close", "die", "quit").contains(words[0])) {
			dispatch(console, words);
		} else if (player == null) {
			out.println("Usage: " + words[0] + " NAME ..., NAME being a player online");
		} else if (words[0].equals("cmd") && words.length > 2) {
			dispatch(player, Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("put") && words.length == 5) {
			Inventory inventory = player.getOpenInventory();
			ItemStack item = new ItemStack(words[3], Integer.parseInt(words[4]));
			int slot = Integer.parseInt(words[2]);
			if (inventory == null) {
				out.println(player.getName() + " has no inventory open");
				return;
			}
			pluginManager.callEvent(new InventoryClickEvent(inventory));
			inventory.setItem(slot, item);
			out.println(player.getName() + " sees " + inventory);
		} else if (words[0].equals("close")) {
			close(player);
		} else if (words[0].equals("die")) {
			PlayerDeathEvent event = new PlayerDeathEvent(player, new ArrayList<>());
			pluginManager.callEvent(event);
			out.println(player.getName() + " died, dropping " + event.getDrops());
		} else if (words[0].equals("quit")) {
			quit(player);
		} else {
			out.println("Usage: cmd NAME COMMAND [ARG ...] or put NAME SLOT TYPE AMOUNT");
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private void close(Player player) {
		if (player.getOpenInventory() != null) {
			pluginManager.callEvent(new InventoryCloseEvent(player.getOpenInventory()));
			player.closeInventory();
			out.println(player.getName() + " closed the inventory");
		}
	}

	private void quit(Player player) {
		close(player);
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName().toLowerCase());
		out.println(player.getName() + " left the game");
	}
}
