package org.bukkit.command;

/** Stand-in for the Bukkit API's CommandExecutor, written for this project. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
