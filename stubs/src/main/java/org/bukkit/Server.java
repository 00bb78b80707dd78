package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server, written for this project: loads plug-ins, dispatches commands and fires events. */
@SuppressWarnings("unchecked")
public class Server {

	/** The server loading a plug-in and that plug-in's data folder, read by JavaPlugin's constructor. */
	public static Server loading;
	public static File loadingFolder;

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Loads a plug-in jar (or class folder) from its plugin.yml: registers its commands, creates its
	 * data folder in pluginsFolder, creates its main class and enables it.
	 */
	public JavaPlugin load(File source, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) description.get("commands")).forEach(
				(name, command) -> commands.put(name.toLowerCase(), new PluginCommand(command.get("usage"))));
		loading = this;
		loadingFolder = new File(pluginsFolder, (String) description.get("name"));
		loadingFolder.mkdirs();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs a command line (without its slash) as the player; a false answer shows the usage text. */
	public void dispatch(Player player, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) player.sendMessage("Unknown command: " + words[0]);
		else if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length))) player.sendMessage(command.getUsage());
	}
}
