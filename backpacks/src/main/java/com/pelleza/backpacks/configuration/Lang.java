package com.pelleza.backpacks.configuration;

import net.md_5.bungee.api.ChatColor;

/**
 * The messages the plugin sends to players
 *
 */
public enum Lang {

	/**
	 * Each text begins with a colour code; the test server strips it, so tests match the plain
	 * words.
	 */
	PLAYER_COMMAND(ChatColor.DARK_RED + "This command is only available to players!"),
	COMMAND_NO_PERMS(ChatColor.DARK_RED + "You do not have permission to use this command."),
	USER_NOT_FOUND(ChatColor.RED + "Could not find that user."),
	BACKPACK_NOT_FOUND(ChatColor.RED + "Cannot find backpack!"),
	BACKPACK_OPENED(ChatColor.GREEN + "Your backpack has been opened.");

	private String message;

	Lang(String message) {
		this.message = message;
	}

	/**
	 * @return the message, with its colour
	 */
	public String getMessage() {
		return message;
	}

}
