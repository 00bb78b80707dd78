package org.bukkit.event.inventory;

import org.bukkit.inventory.CraftingInventory;

/** Stand-in for the Bukkit API's PrepareItemCraftEvent, written for this project. */
public class PrepareItemCraftEvent {

	private final CraftingInventory inventory;

	public PrepareItemCraftEvent(CraftingInventory inventory) {
		this.inventory = inventory;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}
}
