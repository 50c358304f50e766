/*
 * Loads and enables the plugin that plugin.yml names, then hands it each command whose first word
 * matches a command name or alias, ignoring case. Unlike the real server, input lines with op,
 * deop or tp change the one player.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit server: it loads the plugin that plugin.yml names and reads a player's chat and console commands from standard input. */
public final class Bukkit {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws ReflectiveOperationException {
		Player player = new Player(new Location(new World(args.length > 0 ? Long.parseLong(args[0]) : 0), 0, 64, 0));
		load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split(" +");
			if (line.startsWith("/")) {
				dispatchCommand(player, line.substring(1));
			} else if (words[0].equals("op") || words[0].equals("deop")) {
				player.setOp(words[0].equals("op"));
			} else if (words[0].equals("tp") && words.length == 4) {
				player.teleport(new Location(player.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			} else {
				dispatchCommand(getConsoleSender(), line);
			}
		}
		plugin.onDisable();
	}

	public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	@SuppressWarnings("unchecked")
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
			Map<String, Object> properties = Objects.requireNonNullElse(command.getValue(), Map.of());
			if (words[0].equalsIgnoreCase(command.getKey()) || ((List<String>) properties.getOrDefault("aliases", List.of())).stream().anyMatch(words[0]::equalsIgnoreCase)) {
				try {
					return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage("An internal error occurred");
					return false;
				}
			}
		}
		sender.sendMessage("Unknown command");
		return false;
	}

	public static CommandSender getConsoleSender() {
		return message -> System.out.println(message);
	}

	public static PluginManager getPluginManager() {
		return name -> plugin.getDescription().getName().equals(name) ? plugin : null;
	}
}
