// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's main class. The server creates it once; another one made with new throws, as on a real server. */
public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

	private final String name;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private YamlConfiguration config;

	/** Reads the name and the commands from the plug-in's plugin.yml. */
	public JavaPlugin() {
		if (plugins.containsKey(getClass())) {
			throw new IllegalStateException("Plugin already initialized!");
		}
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
			commands.put((String) command, new PluginCommand());
		}
		plugins.put(getClass(), this);
	}

	/** @return the running plug-in of that main class, or null */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// Gives null where Bukkit throws.
		return clazz.cast(plugins.get(clazz));
	}

	/** Called when the server enables the plug-in. */
	public void onEnable() {
	}

	/** Called when the server disables the plug-in. */
	public void onDisable() {
	}

	/** Enables or disables the plug-in; once disabled, the server may create it anew. */
	public void setEnabled(boolean enabled) {
		if (enabled) {
			onEnable();
		} else {
			onDisable();
			plugins.remove(getClass());
		}
	}

	/** @return plugins/NAME under the working directory */
	public File getDataFolder() {
		return new File("plugins", name);
	}

	/** @return the plug-in's log */
	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	/** Copies config.yml from the plug-in's jar to the data folder when it is not there. */
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** @return config.yml of the data folder, read at the first call */
	public YamlConfiguration getConfig() {
		// No defaults from the jar's config.yml, unlike Bukkit, so a missing key reads false.
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(new File(getDataFolder(), "config.yml"));
			} catch (IOException | InvalidConfigurationException e) {
				getLogger().warning("Cannot load config.yml: " + e);
			}
		}
		return config;
	}

	/** @return the command of that name in plugin.yml, or null */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
