package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** Stand-in for the Bukkit API's PlayerInventory, written for this project. */
public class PlayerInventory extends Inventory {

	/** The slot of the main hand. */
	public int held;

	public PlayerInventory() {
		super(36, "inventory");
	}

	public ItemStack getItemInMainHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}

	/** Puts a copy of each item into the first empty slot; an item with no room is dropped. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int empty = Arrays.asList(slots).indexOf(null);
			// Unlike here, Bukkit returns what doesn't fit.
			if (empty >= 0) slots[empty] = item.clone();
		}
	}
}
