package com.pelleza.backpacks.configuration;

import com.pelleza.backpacks.Main;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A player's own file in the plugin's data folder, named after their UUID. It
 * holds their backpack.
 *
 */
public class PlayerConfig extends YamlConfiguration {

	private File file;

	private PlayerConfig(File file) {
		this.file = file;
	}

	/**
	 * Reads the file of a player
	 * 
	 * @param uuid
	 *            the player's UUID
	 * @return the player's config, empty if they have no file yet
	 */
	public static PlayerConfig getConfig(UUID uuid) {
		// One file per player, UUID.yml in the data folder; nothing is written here.
		PlayerConfig config = new PlayerConfig(new File(Main.getPlugin(Main.class).getDataFolder(), uuid + ".yml"));
		if (config.file.exists()) {
			try {
				config.load(config.file);
			} catch (IOException e) {
				// A broken file throws instead of giving an empty config whose next save would
				// overwrite it.
				throw new UncheckedIOException(e);
			} catch (InvalidConfigurationException e) {
				throw new IllegalStateException("Cannot load " + config.file, e);
			}
		}
		return config;
	}

	/**
	 * Writes the config to the player's file at once
	 */
	public void forceSave() {
		try {
			save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
