// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static void broadcastMessage(String message) {
		server.broadcast(message);
	}
}
