// Stand-in for the Bukkit server API: flat dotted keys kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			// Keys stay as the flat dotted strings the file holds, so nested YAML is not found by
			// a dotted path, unlike Bukkit, which splits paths on dots.
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				config.values.putAll(map);
			}
		} catch (IOException e) {
			// No file yet: the configuration starts empty.
		}
		return config;
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		if (copyDefaults) {
			map.putAll(defaults);
		}
		map.putAll(values);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ((header == null ? "" : "# " + header + "\n") + new Yaml().dump(map)).getBytes("UTF-8"));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value instanceof ItemStack ? ((ItemStack) value).serialize() : value);
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof Map ? ItemStack.deserialize((Map<String, Object>) value) : null;
	}

	public YamlConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}
}
