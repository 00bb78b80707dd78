/*
 * Keeps the two YAML data files, items.yml and recipes.yml, in the data folder and turns their
 * content into the in-memory form that StoredConfigurations holds. Construction creates missing
 * files and seeds only freshly created ones, one with an example item and the other with a recipe
 * that uses it. Items are read as serialized ItemStacks by key. Recipes are read as three
 * comma-separated rows of item keys plus a reward key, resolved against the map passed in from
 * getConfigItems. saveItem writes one item to disk and then into StoredConfigurations.items.
 */
package me.fenralio.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FileManager{
	
	//Files created during this run are collected in newFiles so example content can be written to them.
	private File itemsFile;
	private ArrayList<File> newFiles = new ArrayList<File>();
	private File recipesFile;
	
	Logger log = Bukkit.getLogger();
	
	/**
	 * The folder is created first because createNewFile throws when the parent directory is
	 * missing.
	 */
	public FileManager(File dataFolder){
		if(!dataFolder.exists()) dataFolder.mkdirs();

		//Instantiate all data files
		itemsFile = getFile(new File(dataFolder, "items.yml"));
		if(newFiles.contains(itemsFile))createExampleItem();
		
		recipesFile = getFile(new File(dataFolder, "recipes.yml"));
		if(newFiles.contains(recipesFile)) createExampleRecipe();
	}
	
	/**
	 * Returns the same File either way, and a file that already existed is left untouched and not
	 * recorded, so it gets no example content.
	 */
	public File getFile(File file) {
		if(!file.exists())try{
			file.createNewFile(); 
			newFiles.add(file);
			}catch(IOException e) {}
		return file;
	}
	public FileConfiguration getConfig(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}
	public HashMap<String, ItemStack> getConfigItems(File dataFolder) {
		
		HashMap<String, ItemStack> configItems = new HashMap<String, ItemStack>();
		FileConfiguration itemsConfig = getConfig(itemsFile);
		
		if(itemsConfig == null) return configItems;
		//Get all children from items.yml
		for(String key : itemsConfig.getKeys(false)) {
			ItemStack item = itemsConfig.getItemStack(key);
			if(item != null) {
			configItems.put(key, item);
			}else log.warning("\u001b[0;33mItem with key " + key + " is null.\u001b[0m");
		}
	
		return configItems;
	}
	
	/**
	 * Reloads items.yml from disk, sets the key, saves, and only after a successful save adds the
	 * item to StoredConfigurations.items. A failed save returns false and leaves the map
	 * unchanged, and an existing key is overwritten.
	 */
	public boolean saveItem(String key, ItemStack item) {
		
		FileConfiguration itemsConfig = getConfig(itemsFile);
		if(itemsConfig != null) {
			itemsConfig.set(key, item);
			try {
				itemsConfig.save(itemsFile);
			} catch (IOException e) {
				return false;
				}
			StoredConfigurations.items.put(key, item);
			return true;
		}
		return false;
	}
	
	public void createExampleRecipe() {
		FileConfiguration config = getConfig(recipesFile);
		if(config != null) {
			config.set("recipe1.reward", "exampleitem");
			config.set("recipe1.recipe", new ArrayList<String>(Arrays.asList( 
					"exampleitem,exampleitem,exampleitem", 
					"exampleitem,0,exampleitem",
					"0,0,0")));
			try {
				config.save(recipesFile);
			} catch (IOException e) {}
		}
		}
	public void createExampleItem() {
		ItemStack exampleItem = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = exampleItem.getItemMeta();
		meta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
		meta.addEnchant(Enchantment.DURABILITY, 10, true);
		meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, 100, true);
		meta.setLore(new ArrayList<String> (Arrays.asList(ChatColor.GREEN+"This is an example sword", ChatColor.RED + "very sweet isn't it?")));
		meta.setDisplayName(ChatColor.GOLD + "Example Sword");
		meta.setUnbreakable(true);
		exampleItem.setItemMeta(meta);
		saveItem("exampleitem", exampleItem);
		
	}
	
	/**
	 * A recipe is kept only when getRecipe yields exactly ten stacks, nine grid slots plus the
	 * reward, and anything else is logged and skipped.
	 */
	public ArrayList<ItemStack[]> getConfigRecipes(HashMap<String, ItemStack> items) {	
		ArrayList<ItemStack[]> configRecipes = new ArrayList<ItemStack[]>();
		FileConfiguration recipesConfig = getConfig(recipesFile);
		if(recipesConfig == null) return configRecipes;
		
		//Get all children from recipes.yml
		for(String key : recipesConfig.getKeys(false)) {
			ItemStack[] recipe = getRecipe(key, recipesConfig, items);
			if(recipe != null && recipe.length == 10) {
			configRecipes.add(recipe);
			}else log.warning("\u001b[0;33mThe recipe with the key value: " + key + " was not properly formatted and could therefor not be instantiated.\u001b[0m");
		}
	
		return configRecipes;
	}
	private ItemStack[] getRecipe(String generalKey, FileConfiguration configFileConfig, HashMap<String, ItemStack> items) {
		
		String key = generalKey + ".recipe";
		List<String> rows = configFileConfig.getStringList(key);
		// Exactly three rows are needed, and any other count returns null.
		if(rows.size() == 3) {
		ArrayList<ItemStack> recipe = new ArrayList<ItemStack>(); //Subsection of recipes
			
		for(String row : rows) {
			// Each row must split into three keys, filling the grid left to right and top to
			// bottom, so "exampleitem,0,exampleitem" becomes sword, air, sword.
			String[] columns = row.split(",");
			if(columns.length != 3) return null;
			for(String value : columns) {
				// The literal 0 marks an empty slot, stored as an AIR stack so it can equal the
				// matrix entries that CraftManager pads with AIR.
				if(value.equals("0")) recipe.add(new ItemStack(Material.AIR));
				else if(items.containsKey(value)) recipe.add(items.get(value));
					else {log.warning("\u001b[0;33mThe item with the label: " + value + " does not exist in items.yml and could therefor not be added to a recipe.\u001b[0m"); return null;} 
				
			}
		}
		String reward = configFileConfig.getString(generalKey + ".reward");
		
		// A missing or unknown reward adds nothing, so the array is too short and the recipe is refused.
		if("0".equals(reward)) {recipe.add(new ItemStack(Material.AIR));}
		else if(reward != null && items.containsKey(reward)) recipe.add(items.get(reward));
		
		ItemStack[] returnValue = new ItemStack[recipe.size()];
		for(int i = 0; i < recipe.size(); i++) returnValue[i] = recipe.get(i);	
		return returnValue;
		}
		return null;
	}
	
}
