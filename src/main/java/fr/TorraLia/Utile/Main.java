/*
 * A Bukkit plugin that writes default chat messages into its configuration when it is enabled,
 * then answers a set of commands by their label. onCommand compares the label with each command
 * name in turn and checks the matching permission. It then sends either that command's reply, with
 * & colour codes translated, or the configured NoPermMsg text. Most replies come from getConfig,
 * so the defaults set in onEnable fill any key the file lacks, and a reload brings in edited
 * values. The slime command instead tests the player's current chunk against the world seed.
 */
package fr.TorraLia.Utile;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	@Override
	public void onEnable(){
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Utile]" + ChatColor.DARK_AQUA + " Chargement Ok");
		PluginDescriptionFile pdfFile = this.getDescription();
		this.getLogger().info("Enabled " + pdfFile.getName() + " v" + pdfFile.getVersion());
		
		// addDefault only supplies values for keys missing from config.yml. copyDefaults(true)
		// copies them into the live config so that saveConfig writes them out, while values an
		// admin already changed are kept.
		final FileConfiguration config = this.getConfig();
		config.addDefault("ConfigReloadedMsg", "&aUtile a été rechargé!");
		config.addDefault("NoPermMsg", "&4Tu n'a pas la permission d'utiliser cette commande!");
		config.addDefault("site", "&ahttp://serveur.example &f<-- &7(Cliquer ici)");
		config.addDefault("don", "&aVous pouvez faire un don pour le serveur en suivant ce lien.\n&ahttp://serveur.example/#Boutique &f<-- &7(Cliquer ici)");
		config.addDefault("Discord", "&ahttps://discord.gg/exempleInvite &f<-- &7(Cliquer ici)");
		config.addDefault("Forums", "&ahttp://serveur.example/forum/ &f<-- &7(Cliquer ici)");
		config.addDefault("IP", "&a203.0.113.10\nInvite tes amis!");
		config.addDefault("Facebook", "&ahttps://www.facebook.com/groups/000000000000000/ &f<-- &7(Cliquer ici)");
		// OkSlime and NokSlime are the two possible replies of the slime command.
		config.addDefault("OkSlime", " &aV &3Ceci &n&oest&r&3 un chunk à Slime");
		config.addDefault("NokSlime", " &4X &3Ceci &n&on'est pas&r&3 un chunk à Slime.");
		config.options().copyDefaults(true);
		
		this.saveConfig();
		
	}
	
	@Override
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.getLogger().info("Disabled " + pdfFile.getName() + " v" + pdfFile.getVersion());
	}
	
	
	/**
	 * Each label check is its own if block rather than else-if, so every block is tested; the
	 * labels are distinct, so at most one block matches. The method returns true on every path, so
	 * Bukkit never shows the command's usage text.
	 */
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
	
		// player stays null when the sender is the console or a command block. Branches that reply
		// through sender still work for those senders.
		Player player = null;

		if (sender instanceof Player)
		{
			player = (Player) sender;
		}
		
		if (commandLabel.equalsIgnoreCase("utilereload") || commandLabel.equalsIgnoreCase("ureload"))
		{
	
			if (sender.hasPermission("utile.reload"))
			{
				
				// reloadConfig rereads config.yml from disk, so the getString call below already
				// returns the edited value.
				Bukkit.getPluginManager().getPlugin("Utile").getConfig();
	
				Bukkit.getPluginManager().getPlugin("Utile").reloadConfig();
	
				// translateAlternateColorCodes turns sequences such as &a or &4 into Minecraft
				// colour codes.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ConfigReloadedMsg")));
				
			}
			
			else
			{
	
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}


		}
		
		
		// The version comes from plugin.yml through getDescription, the same value onEnable logs.
		if (commandLabel.equalsIgnoreCase("utileversion") || commandLabel.equalsIgnoreCase("uversion"))
		{
			if (sender.hasPermission("utile.version"))
			{
				
				sender.sendMessage("Version d'Utile: " + this.getDescription().getVersion());		
				
			}
			
			else
			{
	
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}

		}
		
		// The help lines are fixed in code and do not follow the config keys.
		if (commandLabel.equalsIgnoreCase("utileaide") || commandLabel.equalsIgnoreCase("uaide"))
		{ 
	
			if (player.hasPermission("utile.help"))
			{
				
				player.sendMessage(ChatColor.WHITE + "---------" + ChatColor.GOLD + "Aide Utile" + ChatColor.WHITE + "---------");  
				player.sendMessage(ChatColor.GREEN + "/site");
				player.sendMessage(ChatColor.GREEN + "/don");
				player.sendMessage(ChatColor.GREEN + "/discord");
				player.sendMessage(ChatColor.GREEN + "/forums");
				player.sendMessage(ChatColor.GREEN + "/facebook");
				player.sendMessage(ChatColor.GREEN + "/ip");
				
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}

		}
		
		// site, don, discord, forum(s), ip and facebook share one pattern: a utile.<name>
		// permission, then a config key whose case can differ from the label, such as Discord or
		// IP.
		if (commandLabel.equalsIgnoreCase("site") ) 
		{ 
	
			if (sender.hasPermission("utile.site"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("site")));
				
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}	
	
		}
	
		if (commandLabel.equalsIgnoreCase("slime"))
		{
			if (player.hasPermission("utile.slime"))
			{
				long worldSeed = player.getWorld().getSeed();
				Location loc = player.getLocation();
				Chunk chunk = player.getWorld().getChunkAt(loc);
				// Chunk coordinates are block coordinates divided by 16 and rounded down; for
				// example, block x = 37 lies in chunk x = 2.
				int x = chunk.getX(),
						z = chunk.getZ();

				// Slime chunk test derived from the world seed and chunk coordinates
				Random rnd = new Random(worldSeed + (x * x * 0x4c1906) + (x * 0x5ac0db) + (z * z) * 0x4307a7L + (z * 0x5f24f) ^ 0x3ad8025fL);
				// Because + binds tighter than ^, the XOR applies to the whole sum. The x terms
				// are multiplied in int and can wrap before they are added to the long seed, while
				// the z*z term is widened by its L constant; changing these types changes which
				// chunks match. A chunk matches when the first nextInt(10) is 0, which is about
				// one chunk in ten.
				if (!(rnd.nextInt(10) == 0))
				{
					player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NokSlime")));
					return true;
				}
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("OkSlime")));
				// Matches are printed only to standard output, with coordinates shown as <x,z>.
				System.out.println("<" + x + "," + z + "> est un chunk a slime.");
			}

			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
	
		if (commandLabel.equalsIgnoreCase("don"))
		{
			if (sender.hasPermission("utile.don"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("don")));
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
		
		if (commandLabel.equalsIgnoreCase("discord"))
		{
			if (sender.hasPermission("utile.discord"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Discord")));
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
		
		if (commandLabel.equalsIgnoreCase("forum") || commandLabel.equalsIgnoreCase("forums"))
		{
			if (sender.hasPermission("utile.forum"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Forums")));
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
		
		if (commandLabel.equalsIgnoreCase("ip"))
		{
			if (sender.hasPermission("utile.ip"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("IP")));
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
		
		if (commandLabel.equalsIgnoreCase("facebook"))
		{
			if (sender.hasPermission("utile.facebook"))
			{
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Facebook")));
	
			}
			
			else
			{
				
				player.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermMsg")));
	
			}
			
		}
		return true;
		
	}
		
}
