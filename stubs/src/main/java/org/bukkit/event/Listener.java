package org.bukkit.event;

/** Stand-in for the Bukkit API's Listener, written for this project. */
public interface Listener {
}
