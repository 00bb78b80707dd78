package org.bukkit.inventory;

/** Stand-in for the Bukkit API's InventoryHolder, written for this project. */
public interface InventoryHolder {
}
