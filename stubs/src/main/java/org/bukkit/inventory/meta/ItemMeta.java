/*
 * Serializes the display name under a name key, where Bukkit's item meta uses display-name.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** Stand-in for the Bukkit API's ItemMeta, written for this project: display name, lore, enchantments and unbreakable. */
@SuppressWarnings("unchecked")
public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/**
	 * The restriction flag is ignored and true is returned every time; Bukkit returns false for an
	 * out-of-range level unless the flag is set.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public ItemMeta clone() {
		return deserialize(serialize());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && serialize().equals(((ItemMeta) other).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	/** Only what is set, so that an item stack's map stays short. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		if (displayName != null) map.put("name", displayName);
		if (lore != null) map.put("lore", lore);
		Map<String, Integer> levels = new LinkedHashMap<>();
		enchants.forEach((enchantment, level) -> levels.put(enchantment.name(), level));
		if (!levels.isEmpty()) map.put("enchants", levels);
		if (unbreakable) map.put("unbreakable", true);
		return map;
	}

	public static ItemMeta deserialize(Map<String, Object> map) {
		ItemMeta meta = new ItemMeta();
		meta.displayName = (String) map.get("name");
		if (map.get("lore") != null) meta.lore = new ArrayList<>((List<String>) map.get("lore"));
		if (map.get("enchants") != null) ((Map<String, Integer>) map.get("enchants")).forEach((name, level) -> meta.enchants.put(Enchantment.valueOf(name), level));
		meta.unbreakable = Boolean.TRUE.equals(map.get("unbreakable"));
		return meta;
	}
}
