/*
 * Gives a permitted player the stored item whose key is the single argument, looked up in the
 * shared StoredConfigurations.items map that FileManager fills.
 */
package me.fenralio.command;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetItems implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 1 && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("RecipeMade.GetItems")) {
			//add item to the inventory of the player
			
			if(StoredConfigurations.items.containsKey(args[0])) {
				
				player.getInventory().addItem(StoredConfigurations.items.get(args[0]));
				
				player.sendMessage(ChatColor.GREEN + "The item has been added to your inventory!");
			} else {
				player.sendMessage(ChatColor.DARK_PURPLE + "The item with that key value does not exist!");
			}	
			} else {
				player.sendMessage(ChatColor.DARK_PURPLE + "You don't have the required permissions to use this command!");
			}
		// Every player call with one argument returns true, even when the key is unknown or
		// permission is missing, while other input returns false.
		return true;
	}return false;
}
}
