package com.pelleza.backpacks;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;

/**
 * Plays lines at the stand-in server's console, with the plugin on the class path
 * enabled as the server enables it. Used by the tests of both editions.
 */
public class ServerConsole {

	/**
	 * Must match the data folder JavaPlugin gives the plugin, plugins/NAME.
	 */
	public static final File DATA = new File("plugins", "Backpacks");

	/** Empties the plugin's data folder */
	public static void clearDataFolder() {
		// Made first so listFiles cannot return null.
		DATA.mkdirs();
		for (File file : DATA.listFiles()) {
			// Deletes files only; a subfolder that is not empty would stay.
			file.delete();
		}
	}

	/** @return what the server printed while it started, took the lines at its console and stopped */
	public static String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(new PrintStream(out)).run(List.of(ServerConsole.class.getClassLoader()), new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString();
	}

	/** @return what the server printed while it played the lines with a new data folder holding config.yml */
	public static String playWithConfig(String config, String... lines) throws Exception {
		// Cleared so no player file remains; the written config.yml then stops saveDefaultConfig
		// from copying the jar's.
		clearDataFolder();
		Files.writeString(new File(DATA, "config.yml").toPath(), config);
		return play(lines);
	}

	/** @return the text of a file in the data folder */
	public static String read(String name) throws IOException {
		return Files.readString(new File(DATA, name).toPath());
	}

}
