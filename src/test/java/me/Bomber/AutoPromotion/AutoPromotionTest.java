/*
 * Runs the plugin end to end through the stub Server and checks what it prints and saves. run
 * optionally writes config.yml under a temporary plugins folder, swaps System.out for a buffer
 * while Server.run reads the given console lines, then restores it. Each test then asserts on that
 * captured text, and some also check the config.yml the plugin saved.
 */
package me.Bomber.AutoPromotion;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoPromotionTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private Path config() {
		// Server gives the plugin the data folder pluginsFolder/<name from plugin.yml>, and
		// JavaPlugin puts config.yml inside it, so this path only matches while that name is
		// AutoPromotion.
		return plugins.getRoot().toPath().resolve("AutoPromotion/config.yml");
	}

	private String run(String config, String... lines) throws Exception {
		// With null no file is written, and the stub loads an empty configuration, so the plugin
		// runs on its defaults.
		if (config != null) {
			Files.createDirectories(config().getParent());
			Files.write(config(), config.getBytes());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush and UTF-8 keep every line and the § colour codes intact when decoded at the
		// end.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new Server().run(plugins.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			// Restored in finally so a failing run does not leave later tests printing into a dead
			// buffer.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesEveryDefaultUnderTheHeader() throws Exception {
		assertTrue(run(null).endsWith("[AutoPromotion] Config saved!\n"));
		String config = new String(Files.readAllBytes(config()));
		assertTrue(config.startsWith("# AutoPromotion\n") && config.split("\n").length == 20);
	}

	@Test
	public void joinGreetsEveryoneAndTellsOperatorsOfUpdates() throws Exception {
		String out = run(null, "op Alex", "join Alex", "join Steve");
		assertTrue(out.contains("Alex: §cCheck my developer site") && out.contains("Steve: §aThis server is running"));
		assertFalse(out.contains("Steve: §c"));
		// The same temporary folder is reused: this overwrites the previous run's saved file,
		// leaving only this key set.
		out = run("Join.message.enabled: true\n", "join Steve");
		assertTrue(out.contains("Steve: §aChange if you want join messages!\nSteve: §aEXAMPLE SERVER IP: <127.0.0.1>\nSteve: §aEXAMPLE TEAMSPEAK"));
		assertFalse(out.contains("running"));
	}

	@Test
	public void promoteHandsOutTheConfiguredItemsAnnouncesAndSetsTheGroup() throws Exception {
		String out = run("Config.pex.group: VIP\nServer-Message.enabled: true\nAutoPromotion.Axe: {type: IRON_HOE, amount: 2}\n",
				"join Alex", "op Alex", "Alex /promote");
		assertTrue(out.contains("Alex: [AutoPromotion RELOADED] Welcome to the Server!\nBroadcast: §aAlex is now a member of <Servername>!\n"));
		assertTrue(out.contains("Broadcast: [Server] Alex is now a member of <Servername>!\n"));
		assertTrue(out.contains("Console command: pex user Alex group set VIP\nAlex wears [1 IRON_HELMET, 1 IRON_CHESTPLATE, 1 IRON_LEGGINGS,"
				+ " 1 IRON_BOOTS] and carries [1 IRON_SPADE, 1 IRON_PICKAXE, 1 IRON_SWORD, 1 IRON_HOE, 2 IRON_HOE]"));
		assertTrue(new String(Files.readAllBytes(config())).contains("Config.pex.group: VIP\n"));
		// No output line may start with Broadcast, which covers both the announcement and the say
		// line.
		assertFalse(run("Broadcast.enabled: false\n", "join Alex", "op Alex", "Alex /promote").contains("Broadcast"));
	}

	@Test
	public void promoteIsRefusedWithoutPermissionAndIgnoredFromTheConsoleOrWithArguments() throws Exception {
		// Printed after each player slash command: four empty armour slots and no items.
		String empty = "Steve wears [null, null, null, null] and carries []\n";
		// Expected order: refusal, inventory line, no output for the console promote, and only the
		// inventory line for the call with an argument.
		assertTrue(run(null, "join Steve", "Steve /promote", "promote", "op Steve", "Steve /promote now").contains(
				"Steve: §c[AutoPromotion-RELOADED] you don't have permissions to do that!\n" + empty + empty + "[AutoPromotion] Reloaded"));
	}
}
