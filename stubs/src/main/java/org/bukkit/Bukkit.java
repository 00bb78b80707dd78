package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** Stand-in for the Bukkit API's Bukkit, written for this project. */
public final class Bukkit {

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/**
	 * Size unchecked here; Bukkit requires a multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}
}
