package org.bukkit.command;

/** Stand-in for the Bukkit API's CommandSender, written for this project. */
public abstract class CommandSender {

	public abstract void sendMessage(String message);

	public abstract boolean hasPermission(String permission);
}
