package com.gmail.br45entei.enteispluginlib;

import java.io.File;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/** The library plugin: chat colours and messages, the economy, the permissions and the UUID
 * master list that the other plugins share. */
public class EPLib extends JavaPlugin implements Listener {
	public static ChatColor aqua = ChatColor.AQUA, black = ChatColor.BLACK, blue = ChatColor.BLUE, bold = ChatColor.BOLD, daqua = ChatColor.DARK_AQUA, dblue = ChatColor.DARK_BLUE, dgray = ChatColor.DARK_GRAY, dgreen = ChatColor.DARK_GREEN, dpurple = ChatColor.DARK_PURPLE, dred = ChatColor.DARK_RED, gold = ChatColor.GOLD;
	public static ChatColor gray = ChatColor.GRAY, green = ChatColor.GREEN, italic = ChatColor.ITALIC, lpurple = ChatColor.LIGHT_PURPLE, magic = ChatColor.MAGIC, red = ChatColor.RED, reset = ChatColor.RESET, striken = ChatColor.STRIKETHROUGH, underline = ChatColor.UNDERLINE, white = ChatColor.WHITE, yellow = ChatColor.YELLOW;
	public static String rwhite = ChatColor.RESET + "" + ChatColor.WHITE;
	/** Whether chat may be written to the plugins' chat logs. */
	public static boolean logChats = true;
	public static EconomyAPI eco;
	/** The Vault permissions, or null when none is registered. */
	public static Permission perm = null;
	public static UUIDMasterList uuidMasterList;
	/** The Vault economy that {@link EconomyAPI} asks. */
	public Economy econ = null;
	
	@Override
	public void onEnable() {
		this.econ = this.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		RegisteredServiceProvider<Permission> permissionProvider = this.getServer().getServicesManager().getRegistration(Permission.class);
		perm = permissionProvider != null ? permissionProvider.getProvider() : null;
		eco = new EconomyAPI(this);
		uuidMasterList = new UUIDMasterList(new File(this.getDataFolder(), "uuidMasterList.yml"));
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		uuidMasterList.save();
	}
	
	/** Lists a joining player before the other plugins' join handlers run. */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerJoinEvent(PlayerJoinEvent evt) {
		uuidMasterList.addPlayer(evt.getPlayer());
	}
	
	/** Turns the & colour codes into colours, and "&z" into a line break.
	 * 
	 * @return The formatted text, or null for null */
	public static String formatColorCodes(String str) {
		if(str == null) {
			return null;
		}
		return ChatColor.translateAlternateColorCodes('&', str.replace("&z", "\n"));
	}
	
	/** @return The text without colour codes, whether written with & or as colours */
	public static String stripColorCodes(String str) {
		return ChatColor.stripColor(formatColorCodes(str));
	}
	
	/** Sends the formatted message, each of its lines on its own. */
	public static void sendMessage(CommandSender sender, String msg) {
		for(String line : formatColorCodes(msg).split("\n")) {
			sender.sendMessage(line);
		}
	}
	
	/** Sends the formatted message to the server console. */
	public static void sendConsoleMessage(String msg) {
		sendMessage(Bukkit.getServer().getConsoleSender(), msg);
	}
	
	/** Warns on the console that a setting is missing or invalid in a file. */
	public static void unSpecifiedVarWarning(String setting, String fileName, String pluginName) {
		sendConsoleMessage(pluginName + "&eWarning! The setting \"&f" + setting + "&r&e\" is missing or invalid in the file \"&f" + fileName + "&r&e\"!");
	}
	
	/** @return The online player of that name, or null */
	public static Player getPlayer(String name) {
		return Bukkit.getServer().getPlayer(name);
	}
	
	/** @return True if the text is a number */
	public static boolean checkIsNumber(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch(NumberFormatException | NullPointerException e) {
			return false;
		}
	}
	
	/** @return The word without its last "s" when the count is 1, e.g. (1, "seconds") gives "second" */
	public static String fixPluralWord(int count, String word) {
		if(count == 1 && word.endsWith("s")) {
			return word.substring(0, word.length() - 1);
		}
		return word;
	}
}
