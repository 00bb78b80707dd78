package org.bukkit;

/** Stand-in for the Bukkit API's Material, written for this project. */
public enum Material {
	AIR, DIAMOND_SWORD, STAINED_GLASS_PANE
}
