/*
 * Opens pages of the recipe browser built by Interface, rebuilding every page on each call, and
 * steps between pages with wraparound.
 */
package me.fenralio.inventory;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryManager {

	public void DisplayPage(Player player, int page) {
		Interface instInterface = new Interface();
		ArrayList<Inventory> displayTabs = instInterface.getRecipeDisplayTabs();
		
		if(page > 0 && page <= displayTabs.size()) {
			player.openInventory(displayTabs.get(page - 1));
		} else System.out.println("Unable to open page " + page + " of the recipe display interface.");
		
	}

	public void showPreviousPage(String name, Player player) {
		//page number inside the inventory title, between "(page " and ")"
		String InvIndexString = name.substring(29, name.length() - 1);
		int InvIndex = Integer.parseInt(InvIndexString);
		
		// Going back from page 1 wraps to the last page, and showNextPage wraps forward, so with
		// three pages, next from 3 opens 1.
		if (InvIndex - 1 < 1) {
			InvIndex = Interface.getPageCount();
		}else {
			InvIndex--;
		}
		
		DisplayPage(player, InvIndex);
		
	}
	
	public void showNextPage(String name, Player player) {
		String InvIndexString = name.substring(29, name.length() - 1);
		int InvIndex = Integer.parseInt(InvIndexString);
		
		if (InvIndex + 1 > Interface.getPageCount()) {
			InvIndex = 1;
		}else {
			InvIndex++;
		}
		
		DisplayPage(player, InvIndex);
	}

}
