// Stand-in for the Bukkit server API: what a player is sent is printed with their name.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> ops;

	public Player(String name, Set<String> ops) {
		this.name = name;
		this.ops = ops;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return ops.contains(name);
	}

	// With no permissions plugin, operators hold every permission.
	public boolean hasPermission(String permission) {
		return isOp();
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
