/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values by dotted path; a path's leading parts name the sections within sections. */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final String path;

	protected ConfigurationSection(String path) {
		this.path = path;
	}

	public String getCurrentPath() {
		return this.path;
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if(dot < 0) return this.map.get(path);
		ConfigurationSection child = this.getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	public String getString(String path) {
		Object value = this.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path, int def) {
		Object value = this.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path, double def) {
		Object value = this.get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = this.get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if(dot >= 0) {
			ConfigurationSection child = this.getConfigurationSection(path.substring(0, dot));
			if(child == null) child = this.createSection(path.substring(0, dot));
			child.set(path.substring(dot + 1), value);
		} else if(value == null) {
			this.map.remove(path);
		} else {
			this.map.put(path, value);
		}
	}

	public ConfigurationSection createSection(String path) {
		int dot = path.lastIndexOf('.');
		String key = path.substring(dot + 1);
		ConfigurationSection section = new ConfigurationSection(createPath(this, path));
		if(dot < 0) this.map.put(key, section);
		else this.set(path, section);
		return section;
	}

	/** The values of this section; nested sections stay sections. */
	public Map<String, Object> getValues(boolean deep) {
		// The deep flag is ignored here. With true, Bukkit also lists every nested key by its full
		// dotted path, but this stub copies only this section's own keys.
		return new LinkedHashMap<String, Object>(this.map);
	}

	/** The full path of the key in the given section. */
	public static String createPath(ConfigurationSection section, String key) {
		return section.getCurrentPath().isEmpty() ? key : section.getCurrentPath() + "." + key;
	}
}
