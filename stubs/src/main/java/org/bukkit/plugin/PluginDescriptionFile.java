/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's plugin.yml: name, version, main class, the plug-ins it depends on and its commands. */
public class PluginDescriptionFile {
	private final Map<String, Object> values;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		this.values = (Map<String, Object>) new Yaml().load(stream);
	}

	public String getName() {
		return (String) this.values.get("name");
	}

	public String getVersion() {
		return String.valueOf(this.values.get("version"));
	}

	public String getMain() {
		return (String) this.values.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getDepend() {
		Object depend = this.values.get("depend");
		return depend == null ? new ArrayList<String>() : (List<String>) depend;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = this.values.get("commands");
		return commands == null ? new LinkedHashMap<String, Map<String, Object>>() : (Map<String, Map<String, Object>>) commands;
	}
}
