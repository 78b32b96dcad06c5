// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration;

/** Thrown when a file is not YAML of keys and values. */
public class InvalidConfigurationException extends Exception {

	/** @param cause what the YAML parser found */
	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
