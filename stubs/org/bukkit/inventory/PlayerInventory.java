// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	private final ItemStack[] armour = new ItemStack[4];
	private final List<ItemStack> items = new ArrayList<>();

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	public void addItem(ItemStack... items) {
		// Items are appended as given, never merged into stacks as Bukkit does.
		this.items.addAll(Arrays.asList(items));
	}

	@Override
	public String toString() {
		return " wears " + Arrays.toString(armour) + " and carries " + items;
	}
}
