/*
 * Runs the plugin through Bukkit's load and dispatchCommand. Before each test, a fresh temporary
 * plugins folder gets a config.yml with one edited key, and the plugin is loaded and enabled. An
 * op player then sends command lines. Replies are captured by overriding sendMessage, and the
 * expected texts show & colour codes turned into § codes.
 */
package fr.TorraLia.Utile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	@TempDir
	Path plugins;
	Path config;
	JavaPlugin plugin;
	/**
	 * Holds every reply in order and is never cleared within a test, so run returns the whole
	 * history, not only the last command's replies.
	 */
	List<String> messages = new ArrayList<>();
	Player player = new Player(new Location(new World(12345), 0, 64, 0)) {
		@Override
		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@BeforeEach
	void enable() throws Exception {
		// The folder name must match plugin.yml's name, because load puts the data folder at
		// plugins/<name>. Writing the file before load lets enabling find an edited value.
		config = Files.createDirectories(plugins.resolve("Utile")).resolve("config.yml");
		Files.writeString(config, "site: '&aÉdité'\n");
		plugin = Bukkit.load(plugins.toFile());
		player.setOp(true);
	}

	Map<String, Object> saved() throws Exception {
		return new Yaml().load(Files.readString(config));
	}

	List<String> run(String commandLine) {
		Bukkit.dispatchCommand(player, commandLine);
		return messages;
	}

	@Test
	void enableWritesEveryMessageAndKeepsEditedOnes() throws Exception {
		assertEquals(10, saved().size());
		assertEquals("&aÉdité", saved().get("site"));
	}

	@Test
	void reloadShowsTheMessageAsEditedOnDisk() throws Exception {
		// Rewrites the default reload message on disk, so the expected reply can only come from a
		// fresh read of the file.
		Files.writeString(config, Files.readString(config).replace("&aUtile a été rechargé!", "&bRechargé"));
		assertEquals(List.of("§bRechargé"), run("ureload"));
		assertTrue(Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ureload"));
	}

	@Test
	void refusesWithoutPermission() {
		player.setOp(false);
		assertEquals(List.of("§4Tu n'a pas la permission d'utiliser cette commande!"), run("utilereload"));
	}

	@Test
	void versionComesFromPluginYml() {
		assertEquals(List.of("Version d'Utile: 1.0"), run("uversion"));
	}

	@Test
	void helpListsTheCommands() {
		assertEquals(List.of("§f---------§6Aide Utile§f---------", "§a/site", "§a/don", "§a/discord", "§a/forums", "§a/facebook", "§a/ip"), run("uaide"));
	}

	@ParameterizedTest
	@CsvSource({"site,site", "don,don", "discord,Discord", "forum,Forums", "forums,Forums", "ip,IP", "facebook,Facebook"})
	void messageCommandsSendTheirConfigValue(String label, String key) throws Exception {
		// The expected text is read back from the saved file, so the labels forum and forums both
		// expect key Forums, with each & turned into §.
		assertEquals(List.of(saved().get(key).toString().replace('&', '§')), run(label));
	}

	@Test
	void slimeTellsWhetherTheChunkIsASlimeChunk() {
		run("slime");
		// Spawn (0, 64, 0) lies in chunk (0, 0), and (-1, 64, 40) lies in chunk (floor(-1/16),
		// floor(40/16)) = (-1, 2). Both replies appear because messages still holds the first one.
		player.teleport(new Location(player.getWorld(), -1, 64, 40));
		assertEquals(List.of(" §4X §3Ceci §n§on'est pas§r§3 un chunk à Slime.", " §aV §3Ceci §n§oest§r§3 un chunk à Slime"), run("slime"));
	}

	@Test
	void disableLogsIt() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		plugin.getLogger().addHandler(handler);
		plugin.onDisable();
		// StreamHandler buffers its output, so without flush the log stream could still be empty.
		handler.flush();
		assertTrue(log.toString().contains("Disabled Utile v1.0"));
	}
}
