package org.bukkit.enchantments;

/** Stand-in for the Bukkit API's Enchantment, written for this project. */
public enum Enchantment {
	DAMAGE_ALL, DURABILITY, LOOT_BONUS_MOBS
}
