package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for the Bukkit API's Player, written for this project: the console and the tests read its messages and open view. */
public class Player extends CommandSender {

	public final List<String> messages = new ArrayList<>();
	public Inventory openView;
	/** An operator holds every permission, as on a server where none are granted otherwise. */
	public boolean op = true;
	private final PlayerInventory inventory = new PlayerInventory();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// The name is ignored; Bukkit checks each permission.
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		openView = inventory;
	}
}
