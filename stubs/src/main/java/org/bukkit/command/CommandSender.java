package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender: whoever sends a command and reads the answer. */
public interface CommandSender {
	void sendMessage(String message);

	default boolean hasPermission(String name) {
		return true;
	}
}
