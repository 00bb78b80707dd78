package me.fenralio.inventory;

import java.util.ArrayList;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryManager {

	/**
	 * Pages are numbered from 1; rebuilding the interface on every call shows the current recipe
	 * list.
	 */
	public void DisplayPage(Player player, int page) {
		Interface instInterface = new Interface();
		ArrayList<Inventory> displayTabs = instInterface.getRecipeDisplayTabs();
		
		if(page > 0 && page <= displayTabs.size()) {
			player.openInventory(displayTabs.get(page - 1));
		} else System.out.println("Unable to open page " + page + " of the recipe display interface.");
		
	}

	public void showPreviousPage(String name, Player player) {
		//page number inside the inventory title
		String InvIndexString = name.substring(29, 30);
		int InvIndex = Integer.parseInt(InvIndexString);

		InvIndex--;
		
		if (InvIndex - 1 < 0) {
			InvIndex = StoredConfigurations.recipes.size()-1;
		}else {
			InvIndex--;
		}
		
		// The post-increment passes the value before adding one.
		DisplayPage(player, InvIndex++);
		
	}
	
	public void showNextPage(String name, Player player) {
		String InvIndexString = name.substring(29, 30);
		int InvIndex = Integer.parseInt(InvIndexString);

		InvIndex--;
		
		if (InvIndex + 1 > StoredConfigurations.recipes.size()-1) {
			InvIndex = 0;
		}else {
			InvIndex++;
		}
		
		DisplayPage(player, InvIndex++);
	}

}
