package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, written for this project: loads plug-ins, dispatches commands and
 * fires events. Its console reads lines from standard input as one player, an operator at start.
 */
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
		// Only command names are registered; aliases in plugin.yml are not, unlike Bukkit.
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
		// A false answer sends the usage as it stands; Bukkit replaces <command> with the label
		// and sends each line.
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) player.sendMessage("Unknown command: " + words[0]);
		else if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length))) player.sendMessage(command.getUsage());
	}

	/** Loads every jar in plugins/ of the working folder, then runs the console until the end of input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		plugins.mkdirs();
		for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) server.load(jar, plugins);
		Player player = new Player();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			Inventory shown = player.openView;
			try {
				switch (words[0]) {
				case "op":
				case "deop":
					player.op = words[0].equals("op");
					break;
				case "hold":
					player.getInventory().held = Integer.parseInt(words[1]);
					break;
				case "inv":
					print(player.getInventory());
					break;
				case "click":
					server.getPluginManager().callEvent(new InventoryClickEvent(player, player.openView, Integer.parseInt(words[1]), words[2].equals("right")));
					break;
				case "craft":
					CraftingInventory grid = new CraftingInventory(InventoryType.WORKBENCH);
					for (int i = 1; i <= 9; i++) if (!words[i].equals("-")) grid.setItem(i, player.getInventory().getContents()[Integer.parseInt(words[i])]);
					server.getPluginManager().callEvent(new PrepareItemCraftEvent(grid));
					System.out.println("result: " + grid.getContents()[0]);
					break;
				default:
					if (line.startsWith("/")) server.dispatch(player, line.substring(1));
					else System.out.println("commands: /<command> [args], op, deop, hold <slot>, inv, click <slot> left|right, craft <9 slots>");
				}
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
			player.messages.forEach(System.out::println);
			player.messages.clear();
			if (player.openView != shown) print(player.openView);
		}
	}

	private static void print(Inventory inventory) {
		System.out.println(inventory.getName());
		ItemStack[] slots = inventory.getContents();
		for (int i = 0; i < slots.length; i++) if (slots[i] != null) System.out.println("  " + i + ": " + slots[i]);
	}
}
