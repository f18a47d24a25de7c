/*
 * Loads, reloads and saves the plugin's YAML configuration and copies its settings into static
 * fields of Main. LoadConfig is the entry point: it makes sure the file exists and creates a fresh
 * YamlConfiguration. It then calls reloadFiles, which parses the file and calls loadYamlVariables
 * to fill Main's fields. saveYamls writes Main.config back to the same file, and the plugin field
 * must be set before any of this runs.
 */
package com.gmail.br45entei.enteisinvmanager;

import com.gmail.br45entei.enteispluginlib.EPLib;
import com.gmail.br45entei.enteispluginlib.FileMgmt;
import com.gmail.br45entei.enteispluginlib.InvalidYamlException;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

@SuppressWarnings("javadoc")
public class YamlMgmtClass {
	/**
	 * Must be assigned before LoadConfig, which calls saveDefaultConfig on it and reads the
	 * bundled resource through it; loadYamlVariables also disables it when the version can't be
	 * read.
	 */
	public static Main plugin;
	
	public static boolean LoadConfig() {
		plugin.saveDefaultConfig();
		// Main.config is replaced with an empty configuration each time, so settings from an
		// earlier load are gone until reloadFiles parses the file again.
		Main.configFile = new File(Main.dataFolderName, Main.configFileName);
		Main.config = new YamlConfiguration();
		try {
			loadResourceFiles();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// reloadFiles sets Main.YamlsAreLoaded itself; storing its result here gives the same
		// value, since it returns true exactly when it set the flag to true.
		Main.YamlsAreLoaded = reloadFiles(true);
		if(Main.YamlsAreLoaded) {
			Main.DEBUG(Main.pluginName+"&aAll YAML Configration Files loaded successfully!");
		} else {
			EPLib.sendConsoleMessage(Main.pluginName+"&cError: Some YAML Files failed to load successfully! Check the server log or \""+Main.dataFolderName+"\\crash-reports.txt"+"\" to solve the problem.");
		}
		
		return Main.YamlsAreLoaded;
	}
	
	private static void loadResourceFiles() throws Exception {
		// Copies the bundled resource only when the file is absent, creating parent folders first,
		// so an existing edited config is left as it is.
		if(!Main.configFile.exists()) {Main.configFile.getParentFile().mkdirs(); FileMgmt.copy(plugin.getResource(Main.configFileName), Main.configFile, Main.dataFolderName);}
		//Save more plugin resources here as they are added to the project.
	}
	
	/**
	 * Returns true whenever Main.config parsed, even if loadYamlVariables returned false;
	 * ShowStatus only controls the console messages about that.
	 */
	public static boolean reloadFiles(boolean ShowStatus) {
		Main.YamlsAreLoaded = false;
		boolean loadedAllVars = false;
		// Starts as a lone quote, and each failing file appends its name plus a closing quote and
		// a space. It therefore still equals the lone quote only when every load succeeded; a
		// failing name N turns it into "N" followed by a space.
		String unloadedFiles = "\"";
		Exception e1 = null;
		try {
			Main.config.load(Main.configFile);
		} catch(Exception e) {e1 = e; unloadedFiles=unloadedFiles+Main.configFileName+"\" ";}
		try {
			if(!unloadedFiles.equals("\"")) {
				String Causes = "";
				if(e1 != null) {
					// Causes is empty here, so the message becomes a carriage return followed by
					// the exception's toString.
					Causes = Causes.concat(Causes+"\r"+e1.toString());
				}
				// Thrown only to reach the catch below in this same method, which logs the failure
				// and makes the method return false.
				throw new InvalidYamlException(Causes);
			}
			// The flag is set before the variables are read, so it stays true even when some
			// settings fail.
			Main.YamlsAreLoaded = true;
			loadedAllVars = loadYamlVariables();
			if(loadedAllVars) {
				if(ShowStatus) {
					EPLib.sendConsoleMessage(Main.pluginName+"&aAll of the yaml configuration files loaded successfully!");
				}
			} else {
				if(ShowStatus) {
					EPLib.sendConsoleMessage(Main.pluginName+"&aSome of the settings did not load correctly from the configuration files! Check the server log to solve the problem.");
				}
			}
			return true;
		} catch(InvalidYamlException e) {
			FileMgmt.LogCrash(e, "reloadFiles()", "Failed to load one or more of the following YAML files: "+unloadedFiles, false, Main.dataFolderName);
			Main.DEBUG(Main.pluginName+"&cThe following YAML files failed to load properly! Check the server log or \""+Main.dataFolderName+"\\crash-reports.txt"+"\" to solve the problem: ("+unloadedFiles+")");
		}
		return false;
	}
	
	/**
	 * Uses the same lone-quote marker and self-caught exception as reloadFiles; returns true only
	 * if Main.config was written to Main.configFile without an exception.
	 */
	public static boolean saveYamls() {
		String unSavedFiles = "\"";
		Exception e1 = null;
		try {
			Main.config.save(Main.configFile);
		} catch(Exception e) {e1 = e; unSavedFiles=unSavedFiles+Main.configFileName+"\" ";}
		try {
			if(!unSavedFiles.equals("\"")) {
				String Causes = "";
				if(e1 != null) {
					Causes = Causes.concat(Causes+"\r"+e1.toString());
				}
				throw new InvalidYamlException(Causes);
			}
			
			Main.DEBUG(Main.pluginName+"&aAll of the yaml configuration files were saved successfully!");
			return true;
		} catch(InvalidYamlException e) {
			FileMgmt.LogCrash(e, "saveYamls()", "Failed to save one or more of the following YAML files: ("+unSavedFiles+")", false, Main.dataFolderName);
			Main.DEBUG(Main.pluginName+"&cThe following YAML files failed to get saved properly! Check the server log or \""+Main.dataFolderName+"\\crash-reports.txt"+"\" to solve the problem: ("+unSavedFiles+")");
		}
		return false;
	}
	
	public static boolean loadYamlVariables() {
		boolean loadedAllVars = true;
		
		// Settings:
		try {
			// The version is checked first. A mismatch with the plugin's own version only logs a
			// debug message, but any exception here disables the plugin, sets Main.enabled to
			// false and returns before any other setting is read.
			Main.configVersion=EPLib.formatColorCodes(Main.config.getString("version"));
			if(Main.configVersion.equals(Main.pdffile.getVersion())) {
				Main.DEBUG(Main.pluginName+"&aThe "+Main.configFileName+"'s version matches this plugin's version(&f"+Main.pdffile.getVersion()+"&a)!");
			} else {
				Main.DEBUG(Main.pluginName+"&eThe "+Main.configFileName+"'s version does NOT match this plugin's version(&f"+Main.pdffile.getVersion()+"&e)! Make sure that you update the "+Main.configFileName+" from this plugin's latest version! You can find this at &ahttp://plugins.example/inventory-manager/&e.");
			}
		} catch(Exception e) {
			EPLib.unSpecifiedVarWarning("version", "config.yml", Main.pluginName);
			EPLib.sendConsoleMessage(Main.pluginName+"&cInvalid configuration settings detected! Disabling this plugin to prevent bad settings from corrupting saved player data...");
			Main.server.getPluginManager().disablePlugin(plugin);
			Main.enabled = false;
			return false;
		}
		
		// The version configuration option is above.
		try {
			// Each setting sits in its own try, so one failure doesn't stop the rest; a failure
			// clears loadedAllVars, warns, and leaves the Main field at its previous value.
			// Boolean.valueOf gives true only for "true" in any letter case, so "yes" becomes
			// false without an exception.
			Main.enableItemOwnership=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("enableItemOwnership")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("enableItemOwnership", "config.yml", Main.pluginName);}
		try {
			Main.saveItemOwnership=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("saveItemOwnership")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("saveItemOwnership", "config.yml", Main.pluginName);}
		try {
			Main.overwriteItemOwnershipOnObtain=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("overwriteItemOwnershipOnObtain")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("overwriteItemOwnershipOnObtain", "config.yml", Main.pluginName);}
		try {
			Main.allowItemStealing=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("allowItemStealing")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("allowItemStealing", "config.yml", Main.pluginName);}
		try {
			Main.removeOwnerOnClick=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("removeOwnerOnClick")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("removeOwnerOnClick", "config.yml", Main.pluginName);}
		try {
			Main.autoItemOwnership=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("autoItemOwnership")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("autoItemOwnership", "config.yml", Main.pluginName);}
		
		// Must stay after both of these settings are read: turning on
		// overwriteItemOwnershipOnObtain forces allowItemStealing on, whatever the file says.
		if(Main.overwriteItemOwnershipOnObtain) {
			Main.allowItemStealing=true;
		}
		
		try {
			Main.showDebugMsgs=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("showDebugMsgs")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("showDebugMsgs", "config.yml", Main.pluginName);}
		try {
			Main.noPerm=EPLib.formatColorCodes(Main.config.getString("noPermission"));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("noPermission", "config.yml", Main.pluginName);}
		try {
			Main.worldsHaveSeparateInventories=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("worldsHaveSeparateInventories")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("worldsHaveSeparateInventories", "config.yml", Main.pluginName);}
		
		try {
			Main.manageExp=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("manageExp")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("manageExp", "config.yml", Main.pluginName);}
		try {
			Main.manageHealth=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("manageHealth")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("manageHealth", "config.yml", Main.pluginName);}
		try {
			Main.manageHunger=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("manageHunger")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("manageHunger", "config.yml", Main.pluginName);}
		try {
			Main.manageEffects=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("manageEffects")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("manageEffects", "config.yml", Main.pluginName);}
		try {
			// Read by OwnerInventoryUpdateTask and SaveOwnerInventoryTask to decide whether
			// inventories are written and saved per game mode.
			Main.loadByGameMode=Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("loadByGameMode")));
		} catch(Exception e) {loadedAllVars = false; EPLib.unSpecifiedVarWarning("loadByGameMode", "config.yml", Main.pluginName);}
		
		return loadedAllVars;
	}
}
