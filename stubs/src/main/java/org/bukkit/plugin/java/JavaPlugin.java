package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** Stand-in for the Bukkit API's JavaPlugin, written for this project: the server and data folder are set before the subclass's constructor runs. */
public abstract class JavaPlugin {

	private final Server server = Server.loading;
	private final File dataFolder = Server.loadingFolder;

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	/** A command declared in plugin.yml, by its name in any case. */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}
}
