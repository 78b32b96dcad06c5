package com.pelleza.backpacks.configuration;

import com.pelleza.backpacks.Main;

/**
 * The settings of config.yml
 *
 */
public enum Config {

	DEBUG("debug"),
	/**
	 * MainTest: with this false, items stay in the backpack even when dropping is true.
	 */
	EMPTY_BACKPACK_ON_DEATH("empty-backpack-on-death"),
	DROP_BACKPACK_ITEMS_ON_DEATH("drop-backpack-items-on-death");

	private String path;

	Config(String path) {
		this.path = path;
	}

	/**
	 * @return the setting's value in config.yml, false if it is missing
	 */
	public boolean getBoolean() {
		return Main.getPlugin(Main.class).getConfig().getBoolean(path);
	}

}
