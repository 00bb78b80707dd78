/*
 * Sets the crafting result slot to the reward of a loaded recipe whose stored stacks equal the
 * matrix slot by slot, and when several match, the last one in the list wins.
 */
package me.fenralio.inventory;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.Material;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

public class CraftManager{

	public void setCraftResult(CraftingInventory inv) {
		ItemStack[] content = inv.getMatrix();
		
		for(ItemStack[] rec : StoredConfigurations.recipes) {
			if(this.checkForRecipe(content, rec)) inv.setItem(0, rec[9]);
		}
	}

	private boolean checkForRecipe(ItemStack[] content, ItemStack[] recipe) {

		for(int i = 0; i < content.length; i++) {
			if(content[i] == null) content[i] = new ItemStack(Material.AIR);
			if(!recipe[i].equals(content[i])) return false;
		}
		return true;
	}

	
	}
