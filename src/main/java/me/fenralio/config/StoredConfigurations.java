package me.fenralio.config;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

/**
 * Shared static state filled from the configuration files and read by the commands and
 * inventories.
 */
public class StoredConfigurations {

	/**
	 * Loaded recipes; each holds the nine grid items followed by the result item.
	*/
	public static ArrayList<ItemStack[]> recipes = new ArrayList<ItemStack[]>();
	
	/**
	 * Loaded custom items, keyed by the exact strings used for them in the recipes of the configuration file.
	*/
	public static HashMap<String, ItemStack> items = new HashMap<String,ItemStack>();
	
}
