package com.pelleza.backpacks;

import com.pelleza.backpacks.configuration.Config;

/**
 * Writes what the plugin does to the server log when debug is true in
 * config.yml.
 *
 */
public class Logger {

	/**
	 * Writes a debug message to the server log
	 * 
	 * @param message
	 *            the message
	 */
	public static void debug(String message) {
		// A missing debug key reads as false, so nothing is logged.
		if (Config.DEBUG.getBoolean()) {
			Main.getPlugin(Main.class).getLogger().info(message);
		}
	}

}
