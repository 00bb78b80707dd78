/*
 * Meta fields sit flat in the stack's own map, where Bukkit nests them under a meta key; toString
 * gives type, amount and display name, not Bukkit's ItemStack{...} form.
 */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API's ItemStack, written for this project: stored in YAML as a plain map, and equal by that map. */
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		return deserialize(serialize());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && serialize().equals(((ItemStack) other).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName());
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", damage);
		map.putAll(meta.serialize());
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")),
				((Number) map.getOrDefault("amount", 1)).intValue(), ((Number) map.getOrDefault("damage", 0)).shortValue());
		item.meta = ItemMeta.deserialize(map);
		return item;
	}
}
