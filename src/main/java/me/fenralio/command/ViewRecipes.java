/*
 * Opens the first page of the recipe browser for a permitted player when
 * StoredConfigurations.recipes holds at least one recipe, and otherwise sends a message.
 */
package me.fenralio.command;

import me.fenralio.config.StoredConfigurations;
import me.fenralio.inventory.InventoryManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ViewRecipes implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//show an interface of loaded recipes.
		
		if(args.length == 0 && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("RecipeMade.ViewRecipes")) {
				// This is checked first because with no recipes the interface has zero pages, and
				// InventoryManager.DisplayPage would refuse page 1.
				if(StoredConfigurations.recipes.size() > 0) {
					InventoryManager invManager = new InventoryManager();
					invManager.DisplayPage(player, 1);
					return true;
				} else {
					player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "This server hasn't added custom recipes in the configuration file.");
					return true;
				}
			} else {
				player.sendMessage(ChatColor.DARK_PURPLE + "You don't have the required permissions to use this command!");
				return true;
			}
			
		}return false;
}
}
