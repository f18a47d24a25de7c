/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	boolean isEnabled();
}
