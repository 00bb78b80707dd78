/*
 * Handles the viewitems command: a player with the permission gets the keys of the shared
 * StoredConfigurations.items map joined by commas, or a note that the map is empty.
 */
package me.fenralio.command;

import me.fenralio.config.StoredConfigurations;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the player the keys of the stored items, the keys that the item command and recipes.yml use.
 */
public class ViewItems implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any argument, or a sender that is not a player, returns false, which leaves the server
		// to show the command's usage text.
		if(args.length == 0 && sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("RecipeMade.ViewItems")) {
				if(StoredConfigurations.items.size() > 0) {
					player.sendMessage(ChatColor.GREEN + "Stored items: " + String.join(", ", StoredConfigurations.items.keySet()));
				} else {
					player.sendMessage(ChatColor.GOLD + "No items have been saved yet.");
				}
			} else {
				player.sendMessage(ChatColor.DARK_PURPLE + "You don't have the required permissions to use this command!");
			}
			return true;
		}return false;
}
}
