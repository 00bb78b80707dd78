package org.bukkit.command;

/** Stand-in for the Bukkit API's PluginCommand, written for this project: a command declared in plugin.yml. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// No plugin.yml permission check here; Bukkit tests it first.
		return executor.onCommand(sender, this, label, args);
	}
}
