/*
 * Handles a player command that stores the item held in the main hand under the key given as the
 * single argument. It calls FileManager.saveItem, which writes items.yml and then the shared
 * StoredConfigurations.items map. A key already in that map is refused, so this command never
 * replaces an existing entry.
 */
package me.fenralio.command;

import me.fenralio.config.FileManager;
import me.fenralio.config.StoredConfigurations;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CreateItem implements CommandExecutor{

	private FileManager fileManager;
	
	public CreateItem(FileManager fileManager){
		this.fileManager = fileManager;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A wrong argument count or a console sender returns false, and so does a permitted player
		// holding nothing, because that branch falls through.
		if(args.length == 1 && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("RecipeMade.create")) {
			//save the item in the main hand under the given key
			if(player.getInventory().getItemInMainHand() != null && player.getInventory().getItemInMainHand().getType() != Material.AIR) {
			
				 ItemStack item = player.getInventory().getItemInMainHand();
				
				if(!StoredConfigurations.items.containsKey(args[0])) {
					if(fileManager.saveItem(args[0], item)) player.sendMessage(ChatColor.GREEN + "Item has been saved!");
					else player.sendMessage(ChatColor.RED + "Something went wrong with saving the item.");
				} else player.sendMessage(ChatColor.GOLD + "The item with that key already exists!");
				return true;
			}
		} else {
			player.sendMessage(ChatColor.DARK_PURPLE + "You don't have the required permissions to use this command!");
			return true;
		}
			
		}return false;
 
	}

}
