package org.bukkit.event.inventory;

/** Stand-in for the Bukkit API's InventoryType, written for this project: the 3x3 workbench and the player's 2x2 grid. */
public enum InventoryType {
	WORKBENCH, CRAFTING
}
