// Stand-in for the Bukkit server: starts the plugin that plugin.yml names and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final CommandSender console = new CommandSender() {};
	private Map<String, Object> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		new Server().run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(File pluginsFolder, BufferedReader in) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null; ) {
			String rest = line.substring(line.indexOf(' ') + 1);
			Player player = players.get(line.split(" ")[0]);
			if (line.startsWith("join ")) {
				players.put(rest, player = new Player(rest, ops));
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (line.startsWith("op ")) {
				ops.add(rest);
			} else if (player != null && rest.startsWith("/")) {
				dispatchCommand(player, rest.substring(1));
				System.out.println(player.getName() + player.getInventory());
			} else {
				dispatchCommand(console, line);
			}
		}
		plugin.onDisable();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String name = words[0].toLowerCase();
		if (commands.containsKey(name)) {
			return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		if (name.equals("say")) {
			Bukkit.broadcastMessage("[Server] " + commandLine.substring(4));
		} else {
			// Commands no plugin declares, such as pex, are only printed and return true, whereas
			// Bukkit's dispatchCommand returns false for an unknown command.
			System.out.println("Console command: " + commandLine);
		}
		return true;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	void broadcast(String message) {
		System.out.println("Broadcast: " + message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}
}
