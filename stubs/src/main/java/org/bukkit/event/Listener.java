package org.bukkit.event;

/** Stand-in for Bukkit's Listener: a mark for classes that handle events. */
public interface Listener {
}
