// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, IRON_SPADE, IRON_PICKAXE, IRON_SWORD, IRON_HOE, IRON_AXE
}
