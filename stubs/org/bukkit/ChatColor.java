// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
	GREEN, RED;

	@Override
	public String toString() {
		return this == GREEN ? "\u00A7a" : "\u00A7c";
	}
}
