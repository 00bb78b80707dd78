package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

/** Stand-in for the Bukkit API's CraftingInventory, written for this project: slot 0 the result, then the grid. */
public class CraftingInventory extends Inventory {

	private final InventoryType type;

	public CraftingInventory(InventoryType type) {
		super(type == InventoryType.WORKBENCH ? 10 : 5, type.name());
		this.type = type;
	}

	public ItemStack[] getMatrix() {
		return Arrays.copyOfRange(slots, 1, slots.length);
	}

	public InventoryType getType() {
		return type;
	}
}
