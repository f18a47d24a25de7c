/*
 * Loads, reloads and saves the bank plugin's YAML files, then copies their settings into static
 * fields of Main and fields of the plugin. LoadConfig is the entry point. It writes the default
 * config, builds the config File and a fresh YamlConfiguration, and copies the bundled config if
 * it is missing. It then calls reloadFiles, which loads the main config, the bank data and the
 * interest data, and parses the settings through loadYamlVariables only when all three loaded.
 * Failures are gathered into a quoted list of file names and logged through FileMgmt.LogCrash. The
 * static plugin field, and ecoUtil's config and file fields, must be set before any of these
 * methods run.
 */
package com.gmail.br45entei.enteisbankplugin;

import com.gmail.br45entei.enteispluginlib.EPLib;
import com.gmail.br45entei.enteispluginlib.FileMgmt;
import com.gmail.br45entei.enteispluginlib.InvalidYamlException;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlMgmtClass {

	/**
	 * Shared plugin instance read by every method; if it is unassigned, the first dereference
	 * throws NullPointerException.
	 */
	public static Main plugin;

	/**
	 * Returns the result of reloadFiles and also stores it in Main.YamlsAreLoaded. A failure while
	 * copying the resource is only printed, so loading goes on and fails later on the missing file
	 * instead.
	 */
	public static boolean LoadConfig() {
		plugin.saveDefaultConfig();

		// configFile must be assigned before loadResourceFiles, which checks whether it exists.
		Main.configFile = new File(plugin.dataFolderName, Main.configFileName);
		Main.config = new YamlConfiguration();

		try {
			loadResourceFiles();
		} catch(Exception e) {
			e.printStackTrace();
		}
		Main.YamlsAreLoaded = reloadFiles(true);
		if(Main.YamlsAreLoaded) {
			plugin.DEBUG(plugin.pluginName + "&aAll YAML Configration Files loaded successfully!");
		} else {
			EPLib.sendConsoleMessage(plugin.pluginName + "&cError: Some YAML Files failed to load successfully! Check the server log or \"" + plugin.dataFolderName + "\\crash-reports.txt\" to solve the problem.");
		}

		return Main.YamlsAreLoaded;
	}

	/**
	 * Copies the bundled resource only when the file is absent, so a user's edited config is never
	 * replaced; mkdirs creates any missing parent folders before the copy.
	 */
	private static void loadResourceFiles() throws Exception {
		if(!Main.configFile.exists()) {
			Main.configFile.getParentFile().mkdirs();
			FileMgmt.copy(plugin.getResource(Main.configFileName), Main.configFile);
		}
	}

	/**
	 * Each of the three loads has its own try, so one failure does not skip the others.
	 * unloadedFiles starts as a lone quote and each failure appends a name plus a closing quote
	 * and space, e.g. only interests failing gives "interests.yml" followed by a space. It stays a
	 * lone quote only when all three loaded.
	 */
	public static boolean reloadFiles(boolean ShowStatus) {
		// Cleared first so any failed reload leaves the flag false; only the all-loaded path sets
		// it true again.
		Main.YamlsAreLoaded = false;

		boolean loadedAllVars = false;
		String unloadedFiles = "\"";

		Exception e1 = null;
		try {
			Main.config.load(Main.configFile);
		} catch(Exception e) {
			e1 = e;
			unloadedFiles += Main.configFileName + "\" ";
		}

		Exception e2 = null;
		try {
			plugin.ecoUtil.config.load(plugin.ecoUtil.configFile);
		} catch(Exception e) {
			e2 = e;
			// A bank data failure also disables the plugin, yet the interest file below is still
			// attempted.
			unloadedFiles += "BANK_DATA.yml" + "\" ";
			Main.enabled = false; //Bank data that could not be read must not be saved over
			Main.server.getPluginManager().disablePlugin(plugin);
		}

		Exception e3 = null;
		try {
			plugin.ecoUtil.interestConfig.load(plugin.ecoUtil.interestFile);
		} catch(Exception e) {
			e3 = e;
			unloadedFiles += "interests.yml" + "\" ";
		}

		try {
			// This branch returns true even when some settings fail to parse; loadedAllVars only
			// picks the console message, which is shown only when ShowStatus is set.
			if(unloadedFiles.equals("\"")) {
				Main.YamlsAreLoaded = true;
				loadedAllVars = loadYamlVariables();
				if(loadedAllVars) {
					if(ShowStatus) {
						EPLib.sendConsoleMessage(plugin.pluginName + "&aAll of the yaml configuration files loaded successfully!");
					}
				} else {
					if(ShowStatus) {
						EPLib.sendConsoleMessage(plugin.pluginName + "&aSome of the settings did not load correctly from the configuration files! Check the server log to solve the problem.");
					}
				}
				return true;
			} else {
				// Joins each failure's toString with carriage returns and throws
				// InvalidYamlException, which the catch just below logs along with the file list;
				// callers only ever see false.
				String Causes = "";
				if(e1 != null) {
					Causes = Causes.concat(Causes + "\r" + e1.toString());
				}
				if(e2 != null) {
					Causes = Causes.concat("\r" + e2.toString());
				}
				if(e3 != null) {
					Causes = Causes.concat("\r" + e3.toString());
				}
				throw new InvalidYamlException(Causes);
			}
		} catch(InvalidYamlException e) {
			FileMgmt.LogCrash(e, "reloadFiles()", "Failed to load one or more of the following YAML files: " + unloadedFiles, false, plugin.dataFolderName);
			plugin.DEBUG(plugin.pluginName + "&cThe following YAML files failed to load properly! Check the server log or \"" + plugin.dataFolderName + "\\crash-reports.txt\" to solve the problem: (" + unloadedFiles + ")");
		}
		return false;
	}

	/**
	 * Writes only the main config, not the bank or interest data; returns true on success,
	 * otherwise logs the failure and returns false.
	 */
	public static boolean saveYamls() {
		String unSavedFiles = "\"";

		Exception e1 = null;
		try {
			Main.config.save(Main.configFile);
		} catch(Exception e) {
			e1 = e;
			unSavedFiles += Main.configFileName + "\" ";
		}

		try {
			if(unSavedFiles.equals("\"")) {
				plugin.DEBUG(plugin.pluginName + "&aAll of the yaml configuration files were saved successfully!");
				return true;
			} else {
				String Causes = "";
				if(e1 != null) {
					Causes = Causes.concat(Causes + "\r" + e1.toString());
				}
				throw new InvalidYamlException(Causes);
			}
		} catch(InvalidYamlException e) {
			FileMgmt.LogCrash(e, "saveYamls()", "Failed to save one or more of the following YAML files: (" + unSavedFiles + ")", false, plugin.dataFolderName);
			plugin.DEBUG(plugin.pluginName + "&cThe following YAML files failed to get saved properly! Check the server log or \"" + plugin.dataFolderName + "\\crash-reports.txt\" to solve the problem: (" + unSavedFiles + ")");
		}
		return false;
	}

	/**
	 * Each setting is read in its own try, so a bad or missing value only clears loadedAllVars and
	 * warns, leaving that field at its previous value. The version block differs: any exception
	 * there disables the plugin and returns false before the remaining settings are read.
	 */
	public static boolean loadYamlVariables() {
		boolean loadedAllVars = true;

		try {
			Main.configVersion = EPLib.formatColorCodes(Main.config.getString("version"));
			// A version mismatch only logs a debug notice; loading continues normally.
			if(Main.configVersion.equals(Main.pdffile.getVersion())) {
				plugin.DEBUG(plugin.pluginName + "&aThe " + Main.configFileName + "'s version matches this plugin's version(&f" + Main.pdffile.getVersion() + "&a)!");
			} else {
				plugin.DEBUG(plugin.pluginName + "&eThe " + Main.configFileName + "'s version does NOT match this plugin's version(&f" + Main.pdffile.getVersion() + "&e)! Make sure that you update the " + Main.configFileName + " from this plugin's latest version! You can find this at &ahttp://plugins.example/inventory-manager/&e.");
			}
		} catch(Exception e) {
			EPLib.unSpecifiedVarWarning("version", "config.yml", plugin.pluginName);
			EPLib.sendConsoleMessage(plugin.pluginName + "&cInvalid configuration settings detected! Disabling this plugin to prevent bad settings from corrupting saved player data...");

			Main.server.getPluginManager().disablePlugin(plugin);

			Main.enabled = false;
			return false;
		}

		try {
			// Boolean.valueOf yields false for any text other than "true" in any case, so a
			// misspelt value becomes false without a warning.
			Main.showDebugMsgs = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("showDebugMsgs")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("showDebugMsgs", "config.yml", plugin.pluginName);
		}
		try {
			Main.noPerm = EPLib.formatColorCodes(Main.config.getString("noPermission"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("noPermission", "config.yml", plugin.pluginName);
		}
		try {
			plugin.opsHavePermissionByDefault = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("opsHavePermissionByDefault")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("opsHavePermissionByDefault", "config.yml", plugin.pluginName);
		}
		try {
			// Stored as read, without formatColorCodes, unlike bankNameColor below.
			plugin.bankName = Main.config.getString("bankName");
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("bankName", "config.yml", plugin.pluginName);
		}
		try {
			plugin.bankNameColor = EPLib.formatColorCodes(Main.config.getString("bankNameColor"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("bankNameColor", "config.yml", plugin.pluginName);
		}
		try {
			// Double.valueOf throws on non-numeric text or null, which reaches the catch; e.g.
			// "abc" keeps the earlier startingBalance and reports a warning.
			plugin.startingBalance = Double.valueOf(Main.config.getString("startingBalance"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("startingBalance", "config.yml", plugin.pluginName);
		}
		try {
			plugin.bankAccountGlobalLimit = Double.valueOf(Main.config.getString("bankAccountGlobalLimit"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("bankAccountGlobalLimit", "config.yml", plugin.pluginName);
		}
		try {
			plugin.balancesCanGoNegative = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("balancesCanGoNegative")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("balancesCanGoNegative", "config.yml", plugin.pluginName);
		}
		try {
			plugin.interestRate = Double.valueOf(Main.config.getString("interestRate"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("interestRate", "config.yml", plugin.pluginName);
		}
		try {
			plugin.offlineInterestRate = Double.valueOf(Main.config.getString("offlineInterestRate"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("offlineInterestRate", "config.yml", plugin.pluginName);
		}
		try {
			// Integer.valueOf rejects decimals, so a value like "1.5" warns and keeps the previous
			// delay.
			plugin.interestDelay = Integer.valueOf(Main.config.getString("interestDelay"));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("interestDelay", "config.yml", plugin.pluginName);
		}
		try {
			plugin.notifyPlayersWhenInterestApplied = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("notifyPlayersWhenInterestApplied")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("notifyPlayersWhenInterestApplied", "config.yml", plugin.pluginName);
		}
		try {
			plugin.addLeftoverInterestToPocket = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("addLeftoverInterestToPocket")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("addLeftoverInterestToPocket", "config.yml", plugin.pluginName);
		}
		try {
			plugin.addLeftoverOfflineInterestToPocket = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("addLeftoverOfflineInterestToPocket")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("addLeftoverOfflineInterestToPocket", "config.yml", plugin.pluginName);
		}
		try {
			Main.notifyPlayersAboutBalance = Boolean.valueOf(EPLib.formatColorCodes(Main.config.getString("notifyPlayersAboutBalance")));
		} catch(Exception e) {
			loadedAllVars = false;
			EPLib.unSpecifiedVarWarning("notifyPlayersAboutBalance", "config.yml", plugin.pluginName);
		}
		// True only when every setting after the version parsed without an exception.
		return loadedAllVars;
	}

}
