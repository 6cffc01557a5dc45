// Stand-in for the Bukkit server API: kept in config.yml as its type and amount.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		// A missing amount fails here, where Bukkit defaults it to one.
		return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
	}

	@Override
	public String toString() {
		return amount + " " + type;
	}
}
