package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor, written for this project: the section sign and one code character. */
public enum ChatColor {
	DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
