package com.gmail.br45entei.enteisbankplugin;

import com.gmail.br45entei.enteispluginlib.EPLib;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The bank plugin: bank signs, the experience bank and interest. The settings start at the
 * values of the bundled config.yml, since {@link EcoUtil}'s constructor uses them before the
 * config is read. */
public class Main extends JavaPlugin {
	public static Server server;
	public static PluginDescriptionFile pdffile;
	public static YamlConfiguration config;
	public static File configFile;
	public static String configFileName = "config.yml";
	public static String configVersion = "";
	public static boolean YamlsAreLoaded = false;
	public static boolean enabled = false;
	public static boolean showDebugMsgs = false;
	public static String noPerm = "";
	public static boolean notifyPlayersAboutBalance = true;

	/** The path of this plugin's data folder. */
	public String dataFolderName = "";
	/** The prefix of this plugin's chat messages. */
	public String pluginName = "&f[&2EnteisBank&f] ";
	public BukkitScheduler scheduler;
	public EcoUtil ecoUtil;

	public boolean opsHavePermissionByDefault = true;
	public String bankName = "Bank";
	public String bankNameColor = EPLib.formatColorCodes("&2");
	public double startingBalance = 100.0;
	public double bankAccountGlobalLimit = 1000000.0;
	public boolean balancesCanGoNegative = false;
	public double interestRate = 0.01;
	public double offlineInterestRate = 0.005;
	/** The number of seconds between two interest payments. */
	public int interestDelay = 600;
	public boolean notifyPlayersWhenInterestApplied = true;
	public boolean addLeftoverInterestToPocket = true;
	public boolean addLeftoverOfflineInterestToPocket = true;
	/** Not in config.yml: the experience bank's interest rate and limit keep these values. */
	public double expInterestRate = 0.01;
	public int expBankAccountGlobalLimit = 100000;

	@Override
	public void onEnable() {
		server = this.getServer();
		pdffile = this.getDescription();
		this.scheduler = server.getScheduler();
		this.dataFolderName = this.getDataFolder().getAbsolutePath();
		enabled = true;
		YamlMgmtClass.plugin = this;
		this.ecoUtil = new EcoUtil(this);
		YamlMgmtClass.LoadConfig();
		if(enabled) {
			this.ecoUtil.startTasks();
		}
	}

	@Override
	public void onDisable() {
		if(enabled) this.ecoUtil.saveEcoDataToConfig();
		this.ecoUtil.stopTasks();
	}

	/** Sends the message to the console while showDebugMsgs is on. */
	public void DEBUG(String str) {
		if(showDebugMsgs) {
			EPLib.sendConsoleMessage(str);
		}
	}

	/** Disables this plugin. */
	public void disable() {
		server.getPluginManager().disablePlugin(this);
	}
}
