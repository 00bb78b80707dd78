/*
 * Handles two Bukkit events. Clicks in any inventory whose title contains "custom recipes" are
 * cancelled, and clicks on the fill item turn pages through InventoryManager. Workbench craft
 * preparation is passed to CraftManager to set the result.
 */
package me.fenralio.recipemade;

import me.fenralio.inventory.CraftManager;
import me.fenralio.inventory.Interface;
import me.fenralio.inventory.InventoryManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;

public class ListenerManager implements Listener{

	@EventHandler
	public void InvClick(InventoryClickEvent e){
		if(!(e.getWhoClicked() instanceof Player)) return;
		// Events already cancelled by another listener are left alone.
		if(e.isCancelled()) return;
		Player p = (Player)e.getWhoClicked();

		// The title check ignores case, so any inventory whose title includes this phrase counts
		// as the recipe menu.
		if(!(e.getInventory().getName().toLowerCase().contains("custom recipes"))){
			return;
		}

		// Cancelling stops items from being moved in or out of the menu.
		e.setCancelled(true);
		InventoryManager invManager = new InventoryManager();
		Interface instInventoryInterface = new Interface();
		// Only the fill item acts as a page button: a left click pages back and a right click
		// pages forward. The title is passed so the manager can tell which menu to page.
		if(e.getCurrentItem() != null && e.getCurrentItem().equals(instInventoryInterface.getFillMaterial())){
			String invName = e.getInventory().getName();
			if(e.isLeftClick()){
				invManager.showPreviousPage(invName, p);
				return;
			}
			if(e.isRightClick()){
				invManager.showNextPage(invName, p);
				return;
			}
		}

	}

	//Change the result of a crafting.
	@EventHandler
	public void prepareCraft(PrepareItemCraftEvent e) {
		//Checking if matrix is filled.
		CraftingInventory craftInv = e.getInventory();
		if(craftInv.getMatrix() == null) return;
		// Only the 3x3 crafting table passes this check, not the player's own 2x2 grid.
		if(craftInv.getType() != InventoryType.WORKBENCH) return;
		
		CraftManager craftManager = new CraftManager();
		craftManager.setCraftResult(craftInv);
	}
}
