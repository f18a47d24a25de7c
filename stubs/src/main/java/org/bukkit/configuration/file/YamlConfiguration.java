/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to a YAML file with SnakeYAML. An ItemStack is kept as
 * its map under the key "==". */
public class YamlConfiguration extends FileConfiguration {
	private static final String ITEM_KEY = "==";

	public void load(File file) throws IOException, InvalidConfigurationException {
		Object root;
		try {
			root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch(YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if(root != null && !(root instanceof Map)) throw new InvalidConfigurationException("The top level of " + file + " is not a map.");
		this.map.clear();
		if(root != null) fill(this, (Map<?, ?>) root);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if(file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(toPlain(this)).getBytes(StandardCharsets.UTF_8));
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch(IOException | InvalidConfigurationException e) {
			// A missing or broken file gives an empty configuration.
		}
		return config;
	}

	private static void fill(ConfigurationSection section, Map<?, ?> values) {
		for(Map.Entry<?, ?> entry : values.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if(entry.getValue() instanceof Map && !((Map<?, ?>) entry.getValue()).containsKey(ITEM_KEY)) {
				fill(section.createSection(key), (Map<?, ?>) entry.getValue());
			} else {
				section.set(key, fromPlain(entry.getValue()));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Object fromPlain(Object value) {
		// Every map reaching this line becomes an ItemStack, whatever its "==" value, even a map
		// inside a list. Bukkit picks the class named by "==" and keeps other maps as maps.
		if(value instanceof Map) return ItemStack.deserialize((Map<String, Object>) value);
		if(!(value instanceof List)) return value;
		List<Object> list = new ArrayList<Object>();
		for(Object element : (List<?>) value) list.add(fromPlain(element));
		return list;
	}

	private static Object toPlain(Object value) {
		if(value instanceof ConfigurationSection) {
			Map<String, Object> plain = new LinkedHashMap<String, Object>();
			for(Map.Entry<String, Object> entry : ((ConfigurationSection) value).getValues(false).entrySet()) plain.put(entry.getKey(), toPlain(entry.getValue()));
			return plain;
		}
		if(value instanceof ItemStack) {
			Map<String, Object> plain = new LinkedHashMap<String, Object>();
			plain.put(ITEM_KEY, "ItemStack");
			plain.putAll(((ItemStack) value).serialize());
			return plain;
		}
		if(!(value instanceof List)) return value;
		List<Object> list = new ArrayList<Object>();
		for(Object element : (List<?>) value) list.add(toPlain(element));
		return list;
	}
}
