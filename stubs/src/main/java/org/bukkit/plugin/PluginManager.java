package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager: it finds a loaded plugin by its name. */
public interface PluginManager {
	JavaPlugin getPlugin(String name);
}
