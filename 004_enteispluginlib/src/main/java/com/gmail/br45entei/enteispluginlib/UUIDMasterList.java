package com.gmail.br45entei.enteispluginlib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map.Entry;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/** The UUID and the last known name of every player that has joined, kept in a file. */
public class UUIDMasterList {
	private final File file;
	private YamlConfiguration config = new YamlConfiguration();
	
	/** @param file The file that keeps the list */
	public UUIDMasterList(File file) {
		this.file = file;
		if(this.file.exists()) {
			this.config = YamlConfiguration.loadConfiguration(this.file);
		}
	}
	
	/** Lists the player under its UUID, with its current name. */
	public void addPlayer(Player player) {
		this.config.set(player.getUniqueId().toString(), player.getName());
	}
	
	/** Writes the list to its file. */
	public void save() {
		try {
			this.config.save(this.file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	/** @return The UUIDs of all listed players */
	public ArrayList<UUID> getAllListedUUIDS() {
		ArrayList<UUID> rtrn = new ArrayList<UUID>();
		for(String key : this.config.getValues(false).keySet()) {
			rtrn.add(UUID.fromString(key));
		}
		return rtrn;
	}
	
	/** @return The name listed for the UUID, or "" when it is not listed */
	public String getPlayerNameFromUUID(UUID uuid) {
		return this.getPlayerNameFromUUID(uuid.toString());
	}
	
	/** @return The name listed for the UUID, or "" when it is not listed */
	public String getPlayerNameFromUUID(String uuid) {
		String name = this.config.getString(uuid);
		return name == null ? "" : name;
	}
	
	/** @return The UUID listed for the name, ignoring case, or "" when it is not listed */
	public String getUUIDStringFromPlayerName(String playerName) {
		for(Entry<String, Object> entry : this.config.getValues(false).entrySet()) {
			if(String.valueOf(entry.getValue()).equalsIgnoreCase(playerName)) {
				return entry.getKey();
			}
		}
		return "";
	}
}
