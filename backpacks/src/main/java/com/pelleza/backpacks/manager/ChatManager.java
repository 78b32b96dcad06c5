package com.pelleza.backpacks.manager;

import com.pelleza.backpacks.configuration.Lang;

import org.bukkit.command.CommandSender;

/**
 * This class sends the plugin's messages.
 *
 */
public class ChatManager {

	/**
	 * Sends a message to a player or the console
	 * 
	 * @param sender
	 *            who gets the message
	 * @param message
	 *            the message
	 */
	public static void sendMessage(CommandSender sender, Lang message) {
		// Sends the constant's text as is, colour code included.
		sender.sendMessage(message.getMessage());
	}

}
