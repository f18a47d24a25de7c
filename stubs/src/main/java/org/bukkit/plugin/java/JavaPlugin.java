/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader resources;
	private boolean enabled = false;

	/** Called by the server that loads the plug-in, before it is enabled. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader resources) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.resources = resources;
	}

	public Server getServer() {
		return this.server;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return this.description;
	}

	@Override
	public File getDataFolder() {
		return this.dataFolder;
	}

	/** A file bundled in the plug-in's own jar or folder, or null. */
	public InputStream getResource(String filename) {
		return this.resources.getResourceAsStream(filename);
	}

	/** Writes the bundled config.yml into the data folder unless it is there already. */
	public void saveDefaultConfig() {
		File file = new File(this.dataFolder, "config.yml");
		try(InputStream in = this.getResource("config.yml")) {
			if(!file.exists() && in != null) {
				this.dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}

	/** Runs onEnable or onDisable when the state changes; called by the plug-in manager. */
	public final void setEnabled(boolean enabled) {
		if(this.enabled == enabled) return;
		this.enabled = enabled;
		if(enabled) this.onEnable();
		else this.onDisable();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
