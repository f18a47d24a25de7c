/*
 * Runs the inventory manager as a plugin, keeping its settings and shared server handles in static
 * fields that the other classes read. onEnable fills those handles, gives this instance to
 * YamlMgmtClass and InventoryClass, and loads the config. It then registers the InventoryClass
 * listener only if enabled is still true. onDisable saves each online player's inventory under the
 * world and game mode that player is in. onCommand checks the sender, the target and the
 * permission before handing a view screen to InventoryClass.
 */
package com.gmail.br45entei.enteisinvmanager;

import com.gmail.br45entei.enteispluginlib.EPLib;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The inventory manager: inventories per world and game mode, kept in the data folder.
 */
public class Main extends JavaPlugin {
	/**
	 * Set by onEnable and null before it runs.
	 */
	public static Server server;
	public static PluginDescriptionFile pdffile;
	public static BukkitScheduler scheduler;
	public static YamlConfiguration config;
	public static File configFile;
	public static String configFileName = "config.yml";
	public static String configVersion = "";
	public static String dataFolderName = "";
	public static String pluginName = "&f[&3EnteisInvManager&f] ";
	public static boolean YamlsAreLoaded = false;
	/**
	 * Set true just before the config loads; onEnable registers the listener only if it is still
	 * true after LoadConfig returns.
	 */
	public static boolean enabled = false;
	/**
	 * Empty until the config is read; the tests show the noPermission setting ends up here with
	 * its & codes already turned into colour codes.
	 */
	public static String noPerm = "";
	// Settings read by YamlMgmtClass.loadYamlVariables:
	public static boolean enableItemOwnership = true;
	public static boolean saveItemOwnership = true;
	public static boolean overwriteItemOwnershipOnObtain = false;
	public static boolean allowItemStealing = false;
	public static boolean removeOwnerOnClick = false;
	public static boolean autoItemOwnership = false;
	public static boolean showDebugMsgs = false;
	public static boolean worldsHaveSeparateInventories = true;
	public static boolean manageExp = true;
	public static boolean manageHealth = true;
	public static boolean manageHunger = true;
	public static boolean manageEffects = true;
	public static boolean loadByGameMode = false;
	
	@Override
	public void onEnable() {
		server = this.getServer();
		pdffile = this.getDescription();
		scheduler = server.getScheduler();
		dataFolderName = this.getDataFolder().getAbsolutePath();
		enabled = true;
		YamlMgmtClass.plugin = this;
		InventoryClass.plugin = this;
		YamlMgmtClass.LoadConfig();
		if(enabled) {
			server.getPluginManager().registerEvents(new InventoryClass(), this);
		}
	}
	
	@Override
	public void onDisable() {
		for(Player player : server.getOnlinePlayers()) {
			InventoryClass.savePlayerInventory(player, player.getWorld(), player.getGameMode());
		}
	}
	
	/**
	 * /inv &lt;player&gt;, /armour &lt;player&gt; and /chest [player] open a view screen. Another
	 * player's needs eim.view, the own chest eim.chest.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			EPLib.sendMessage(sender, pluginName + "&eOnly a player can open a view screen.");
			return true;
		}
		Player viewer = (Player) sender;
		// A bare /chest opens the sender's own chest, while /inv and /armour always need a player
		// name.
		if(args.length == 0 && !cmd.getName().equals("chest")) {
			EPLib.sendMessage(sender, pluginName + "&eUsage: /" + label + " <player>");
			return true;
		}
		// args[0] is read only when an argument exists, so the not-online message below never
		// indexes an empty array.
		Player owner = args.length == 0 ? viewer : EPLib.getPlayer(args[0]);
		if(owner == null) {
			EPLib.sendMessage(sender, pluginName + "&eThe player \"&f" + args[0] + "&r&e\" is not online.");
			return true;
		}
		// Only the sender's own chest needs eim.chest; every other screen needs eim.view,
		// including /inv or /armour on oneself and /chest on another player.
		if(!viewer.hasPermission(owner == viewer && cmd.getName().equals("chest") ? "eim.chest" : "eim.view")) {
			EPLib.sendMessage(sender, noPerm);
			return true;
		}
		// The command's registered name, not the typed label, picks the screen.
		InventoryClass.openScreen(viewer, owner, cmd.getName());
		return true;
	}
	
	/** Sends the message to the console while showDebugMsgs is on. */
	public static void DEBUG(String str) {
		if(showDebugMsgs) {
			EPLib.sendConsoleMessage(str);
		}
	}
}
