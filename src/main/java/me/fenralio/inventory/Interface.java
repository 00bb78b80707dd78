package me.fenralio.inventory;

import java.util.ArrayList;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the paged chest views that list the loaded recipes.
 */
public class Interface{

	/**
	 * @return The pages of the recipe interface, each showing up to four recipes.
	*/
	public ArrayList<Inventory> getRecipeDisplayTabs() {
		ArrayList<Inventory> tabs = new ArrayList<Inventory>();
		//top-left slots of the four recipe boxes on a page
		Integer[] indexLeftTopLocations = new Integer[]{0,6,27,33};
		
		ArrayList<ItemStack[]> instantiatedRecipes = new ArrayList<ItemStack[]>();
		StoredConfigurations.recipes.forEach(x -> instantiatedRecipes.add(x));
		
		int numberTabs = 0;
		// Counted before the loop, since createTabInventory empties the list.
		int pages = getPageCount();
		for(; numberTabs < pages; numberTabs++){
			// Each call removes the recipes it places from the shared list, so later pages
			// continue where the previous page stopped.
			tabs.add(this.createTabInventory(numberTabs, indexLeftTopLocations, instantiatedRecipes));
		}
		return tabs;
	}
	
	private Inventory createTabInventory(int numberTabs, Integer[] indexLeftTopLocations,ArrayList<ItemStack[]> instantiatedRecipes) {
		// The title carries the page number after "(page ", which is the text the page navigation
		// reads back.
		Inventory inv = Bukkit.createInventory(null,54, ChatColor.RED + "" + ChatColor.BOLD + "custom recipes" + ChatColor.RESET + ChatColor.GRAY + " (page " + (numberTabs+1) +  ")"); 
		
		//instantiate the squares
		for(int i = 0; i < 4; i++) {
			int[] square = convertSquare(indexLeftTopLocations[i]); 
			
			if(!instantiatedRecipes.isEmpty()) {
				
				for(int recipeItemsIndex = 0; recipeItemsIndex < 10; recipeItemsIndex++) {
					inv.setItem(square[recipeItemsIndex], instantiatedRecipes.get(0)[recipeItemsIndex]);
					
				}
				
				instantiatedRecipes.remove(0);
			}
		}
		//Instantiate the navigationELements
		for(int i = 0; i < inv.getContents().length; i++) {
			
			ItemStack fillMaterial = this.getFillMaterial();
			// Fills empty slots in columns 3 to 5 (0-based) with navigation panes, separating the
			// left and right recipe boxes.
			if(inv.getContents()[i] == null) if((i+1) % 9 > 3 && (i+1) % 9 < 7) inv.setItem(i, fillMaterial);         

			}
		return inv;
	}
	
	/**
	 * @return The number of pages: one for every four loaded recipes.
	*/
	public static int getPageCount() {
		return (StoredConfigurations.recipes.size() + 3) / 4;
	}
	
	/**
	 * A blue pane named "[Navigation]" whose lore describes left click for the previous page and
	 * right click for the next.
	 */
	public ItemStack getFillMaterial() {
		ItemStack fillMaterial = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
		ItemMeta fillMaterialMeta = fillMaterial.getItemMeta();
		fillMaterialMeta.setDisplayName(ChatColor.BLUE + "[Navigation]");
		fillMaterialMeta.setLore(new ArrayList<String>() {{
			add(ChatColor.RED + "Left click to go to previous page");
			add(ChatColor.GREEN + "Right click to go to the next page");
		}});
		
		fillMaterial.setItemMeta(fillMaterialMeta);
		return fillMaterial;
	}
	
	//Converts the left top index location of a box into the slots of its 3x3 grid followed by the slot of the result.
	private int[] convertSquare(int leftTop) {
	
		ArrayList<Integer> returnList = new ArrayList<Integer>();
		
		// Each outer step moves from the end of one three-slot row to the start of the next, 9
		// slots below the previous one.
		for(int i = leftTop; i < (leftTop+20); i += 6) {
			for(int sub = 0; sub < 3; sub++, i++) {
				returnList.add(i);
			}
		}
		
		// Boxes starting at column 6 have no room on the right, so the result goes in the middle
		// row at column 5 instead.
		if((leftTop + 3) % 9 == 0) returnList.add(leftTop + 8);
		else returnList.add(leftTop + 12);
		
		int[] returnArray = new int[returnList.size()];
		
		for(int i = 0; i < returnList.size(); i++) {
			returnArray[i] = returnList.get(i).intValue();
		}
		
		return returnArray;
	}
}
