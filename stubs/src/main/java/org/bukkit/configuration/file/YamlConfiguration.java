// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Values under dot-separated paths, kept as nested maps and read and written as YAML by SnakeYAML. */
public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	/** Sets the value at the path (an {@link ItemStack} included), or removes it when null. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			// Stores the item's map at once, unlike Bukkit, which keeps the ItemStack and
			// serializes it on save.
			section.put(keys[keys.length - 1], value instanceof ItemStack ? ((ItemStack) value).serialize() : value);
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	/** @return the number at the path, or def when there is none */
	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	/** @return the boolean at the path, false when there is none */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** @return the item stack at the path, or null */
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof Map ? ItemStack.deserialize((Map<?, ?>) value) : null;
	}

	/** Replaces the values with those of the YAML file; throws InvalidConfigurationException when it is not keys and values. */
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			root = loaded == null ? new LinkedHashMap<>() : loaded;
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	/** Writes the values to the YAML file, making its folder when missing. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(root, writer);
		}
	}
}
