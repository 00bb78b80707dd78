package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API's Inventory, written for this project: titled slots, where AIR or null is an empty slot. */
public class Inventory {

	protected final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}
}
