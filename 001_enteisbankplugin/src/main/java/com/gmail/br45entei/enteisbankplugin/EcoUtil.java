package com.gmail.br45entei.enteisbankplugin;

import com.gmail.br45entei.enteispluginlib.EPLib;
import com.gmail.br45entei.enteispluginlib.FileMgmt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/** @category Bank
 * Handles the bank data, the interest and the bank signs. */
public class EcoUtil implements Listener {
	/** Plugin instance; Holds reference to this plugin's methods. */
	public final Main plugin;
	
	/** The string file name of this plugin's required data folder. */
	public final String dataFolderName = "Bank_Data";
	/** The bank data folder file object. Holds the location of this
	 * plugin's required data folder. */
	public final File dataFolder;

	/** The string file name of this plugin's required data config file. */
	public final String configFileName = "BANK_DATA.yml";
	/** The bank data file object. Holds the location of this
	 * plugin's required data config file. */
	public final File configFile;

	/** The string file name of this plugin's required data config file. */
	public final String interestFileName = "interests.yml";
	/** The bank interest data file object. Holds the location of this
	 * plugin's required bank interest data config file. */
	public final File interestFile;

	/** The config file that holds the data for the bank. */
	public YamlConfiguration config = new YamlConfiguration(); //We Setup the Config
	/** The config file that holds the interest data for the bank. */
	public YamlConfiguration interestConfig = new YamlConfiguration();

	/** A list of the UUIDs of players with bank accounts. Filled by
	 * {@link #loadEcoDataFromConfig() loadEcoDataFromConfig()} and extended whenever
	 * a balance is looked up for a player without bank data. */
	public ArrayList<UUID> uuidList = new ArrayList<UUID>();

	/** The time in milliseconds returned by {@link System#currentTimeMillis()}
	 * at the moment the {@link #interestTask interestTask} was scheduled or last ran. */
	public long interestTaskStartTime = 0;

	/**
	 * Returns the current time returned by {@link System#currentTimeMillis()} minus the
	 * {@link #interestTaskStartTime interestTaskStartTime} field in milliseconds.
	 * @category Bank
	 */
	public int getInterestTaskTime() {
		return Math.round(System.currentTimeMillis() - this.interestTaskStartTime);
	}

	/** The number of seconds left before the {@link #interestTask interestTask} runs again. */
	public int getTimeInSecondsBeforeInterestTaskRepeats() {
		return this.plugin.interestDelay - (this.getInterestTaskTime() / 1000);
	}

	/** Formats the absolute value of the given number of seconds into a (#:##:##) string.

	 * @category Bank
	 * @param seconds - The number of seconds to format

	 * @return A string displaying the number of seconds provided in parameter in the Hours:minutes:seconds format.
	 */
	public String secondsToHourMinuteSecondFormat(int seconds) {
		seconds = Math.abs(seconds);
		int minutes = 0;
		int hours = 0;
		if(seconds >= 60) {
			minutes = Math.round(seconds / 60);
			seconds = seconds - (minutes * 60);
		}
		if(minutes >= 60) {
			hours = Math.round(minutes / 60);
			minutes = minutes - (hours * 60);
		}
		return hours + ":" + (minutes <= 9 ? "0" : "") + minutes + ":" + (seconds <= 9 ? "0" : "") + seconds;
	}

	/** Returns how long it will be before the interest data is next applied.
	 * @return A string displaying the remaining time in the Hours:minutes:seconds format. */
	public String getRemainingTimeBeforeInterestApplied() {
		return this.secondsToHourMinuteSecondFormat(this.getTimeInSecondsBeforeInterestTaskRepeats());
	}

	/** Task ID number, returned by the scheduler upon scheduling this task, for {@link #interestTask} */
	public int interestTaskID = 0;
	/** Task ID number, returned by the scheduler upon scheduling this task, for {@link #coolDownTask} */
	public int coolDownTaskID = 0;

	/** Constructs this EcoUtil class, loading dependencies from the given plugin instance,
	 * and making sure that the required data folder exists along with the required yaml
	 * data config. Then this class is registered as an {@link Listener event listener}.
	 * @param plugin - The main class instance of this plugin. */
	public EcoUtil(Main plugin) {
		this.plugin = plugin; //Define this plugin
		this.dataFolder = new File(this.plugin.dataFolderName, this.dataFolderName);
		if(!this.dataFolder.exists()) { //If the plugin's data dir(Main plugin data dir + "/Bank_Data/") doesn't exist:
			this.dataFolder.mkdirs(); //Create it
		}
		this.configFile = new File(this.dataFolder, this.configFileName); //Define the yml config file
		this.interestFile = new File(this.dataFolder, this.interestFileName); //Define the interest yml config file
		if(!this.configFile.exists()) { //If the yml config file doesn't exist:
			try {
				this.configFile.createNewFile(); //Create it
				FileMgmt.copy(this.plugin.getResource(this.configFileName), this.configFile); //Copy the default settings into it
			} catch(IOException e) { //Ouch, there was an IOException error. That would be bad for the safety of our file...
				FileMgmt.LogCrash(e, "EcoUtil(Main plugin)", "Unable to create the main banking data file! Disabling plugin...", false, this.plugin.dataFolderName);
				this.plugin.disable(); //Nope, don't enable this plugin. In fact, disable it!
				return; //We don't really need to continue past this point.
			}
		}
		if(!this.interestFile.exists()) { //If the interests yml config file doesn't exist:
			try {
				this.interestFile.createNewFile(); //Create it
				FileMgmt.copy(this.plugin.getResource(this.interestFileName), this.interestFile); //Copy the default settings into it
			} catch(IOException e) { //Ouch, there was an IOException error. That would be bad for the safety of our file...
				FileMgmt.LogCrash(e, "EcoUtil(Main plugin)", "Unable to create the interest data file! Disabling plugin...", false, this.plugin.dataFolderName);
				this.plugin.disable(); //Nope, don't enable this plugin. In fact, disable it!
				return; //We don't really need to continue past this point.
			}
		}
		this.loadEcoDataFromConfig();

		Main.server.getPluginManager().registerEvents(this, plugin); //Register events
	}

	/** Stops the {@link #coolDownTask cooldown task} and the {@link #interestTask} from
	 * running if they are currently running. */
	public void stopTasks() {
		if(this.plugin.scheduler.isCurrentlyRunning(this.interestTaskID)) this.plugin.scheduler.cancelTask(this.interestTaskID);
		if(this.plugin.scheduler.isCurrentlyRunning(this.coolDownTaskID)) this.plugin.scheduler.cancelTask(this.coolDownTaskID);
	}

	/** Stops the {@link #coolDownTask cooldown task} and/or the {@link #interestTask} (if either are)
	 * currently running, via {@link #stopTasks()}. Then they are scheduled again: the interest task
	 * repeating every {@link Main#interestDelay interestDelay} seconds and the cooldown task every second. */
	public void startTasks() {
		this.stopTasks();
		this.interestTaskStartTime = System.currentTimeMillis();
		this.interestTaskID = this.plugin.scheduler.scheduleSyncRepeatingTask(this.plugin, this.interestTask, this.plugin.interestDelay * 20L, this.plugin.interestDelay * 20L);
		this.coolDownTaskID = this.plugin.scheduler.scheduleSyncRepeatingTask(this.plugin, this.coolDownTask, 20, 20);
	}

	/** Returns a list of the listed names of players currently online.
	 * @return A list of the names of players that are currently online */
	public ArrayList<String> getOnlinePlayerNames() {
		ArrayList<String> rtrn = new ArrayList<String>();
		for(final Player curPlayer : Main.server.getOnlinePlayers()) {
			rtrn.add(curPlayer.getName());
		}
		return rtrn;
	}

	/** A runnable object that decrements the cooldown values of the players
	 * in the {@link #playerCoolDownList playerCoolDownList} by one second. */
	public Runnable coolDownTask = new Runnable() {
		@Override
		public void run() {
			try {
			ArrayList<Object[]> newCoolDownList = new ArrayList<Object[]>();
			for(Object[] entry : EcoUtil.this.playerCoolDownList) {
				String uuid = (String) entry[0];
				double coolDown = (double) entry[1];
				if(coolDown >= 1) coolDown -= 1;
				else coolDown = 0;
				newCoolDownList.add(new Object[] {uuid, Double.valueOf(coolDown)});
			}
			EcoUtil.this.playerCoolDownList.clear();
			EcoUtil.this.playerCoolDownList.ensureCapacity(newCoolDownList.size());
			for(int i = 0; i < newCoolDownList.size(); i++) EcoUtil.this.playerCoolDownList.add(newCoolDownList.get(i));
			} catch(ConcurrentModificationException | IndexOutOfBoundsException e) {
				//The Java API will throw this on 'for(String name : arrayList) arrayList.add("Somestring")'
			}
		}
	};

	/** Returns a generated list of all listed players ordered by the amount in their
	 * bank accounts, highest first.
	 * @param type - Valid types: "bank"(for checking the balance of a player's bank account) or "bankxp"(for viewing the account with the most bank experience)
	 * @param limit - Currently unused
	 * @return A list of players ordered by the amount in their bank accounts, highest first.
	 * @throws IllegalArgumentException if the provided "type" is invalid */
	public ArrayList<String> getTopList(final String type, int limit) {
		if(type.equalsIgnoreCase("bank")) {
			HashMap<String, Double> list = new HashMap<String, Double>();
			ArrayList<UUID> orderedList = new ArrayList<UUID>();
			for(UUID curUUID : EPLib.uuidMasterList.getAllListedUUIDS()) {
				String uuid = curUUID.toString();
				double bal = this.getPlayerBankBalance(uuid, true);
				list.put(uuid, Double.valueOf(bal));
			}
			String highestUUID = "";
			double highestAmt;
			while(orderedList.size() != list.size()) {
				highestAmt = -Double.MAX_VALUE; //Each pass picks the highest account not yet ordered
				for(Entry<String, Double> entry : list.entrySet()) {
					if(orderedList.contains(UUID.fromString(entry.getKey()))) continue;
					if(entry.getValue() > highestAmt) {
						highestUUID = entry.getKey();
						highestAmt = entry.getValue().doubleValue();
					}
				}
				orderedList.add(UUID.fromString(highestUUID));
			}
			ArrayList<String> rtrn = new ArrayList<String>();
			int i = 1;
			for(UUID uuid : orderedList) {
				rtrn.add(EPLib.formatColorCodes("&2#" + i + ": &f" + EPLib.uuidMasterList.getPlayerNameFromUUID(uuid) + " with &2$&6" + this.getPlayerBankBalance(uuid.toString(), true)));
				i++;
			}
			return rtrn;
		} else if(type.equalsIgnoreCase("bankxp")) {
			HashMap<String, Double> list = new HashMap<String, Double>();
			ArrayList<UUID> orderedList = new ArrayList<UUID>();
			for(UUID curUUID : EPLib.uuidMasterList.getAllListedUUIDS()) {
				String uuid = curUUID.toString();
				int xpBal = this.getPlayerExpBankBalance(uuid, true);
				list.put(uuid, Double.valueOf(xpBal));
			}
			String highestUUID = "";
			double highestAmt;
			while(orderedList.size() != list.size()) {
				highestAmt = -Double.MAX_VALUE; //Each pass picks the highest account not yet ordered
				for(Entry<String, Double> entry : list.entrySet()) {
					if(orderedList.contains(UUID.fromString(entry.getKey()))) continue;
					if(entry.getValue().doubleValue() > highestAmt) {
						highestUUID = entry.getKey();
						highestAmt = entry.getValue().doubleValue();
					}
				}
				orderedList.add(UUID.fromString(highestUUID));
			}
			ArrayList<String> rtrn = new ArrayList<String>();
			int i = 1;
			for(UUID uuid : orderedList) {
				rtrn.add(EPLib.formatColorCodes("&2#" + i + ": &f" + EPLib.uuidMasterList.getPlayerNameFromUUID(uuid) + " with &6" + this.getPlayerExpBankBalance(uuid.toString(), true) + "&r&2 experience"));
				i++;
			}
			return rtrn;
		} else {
			throw new IllegalArgumentException("Invalid 'Top Account' type: " + "\"" + type + "\"" + "; Valid types are " + "\"bank\"" + " and " + "\"bankxp\"" + ", not case sensitive.");
		}
	}

	/** Returns a list of the UUIDs of registered (<i>who have bank accounts</i>) offline players.
	 * @return A list of the UUIDs of offline players */
	public ArrayList<String> getOfflinePlayerUUIDs() {
		ArrayList<String> offlinePlayerUUIDs = new ArrayList<String>();
		ConfigurationSection section = this.config.getConfigurationSection("BANK_DATA");
		if(section == null) section = this.config.createSection("BANK_DATA");
		else {
			Map<String, Object> configList = section.getValues(false); //Grabs the Section(Config starts as a section and then we allow modifications to it)
			for(Entry<String, Object> entry : configList.entrySet()) { //For each entry in the map of entries:
				String uuid = entry.getKey().replaceAll("_", "-");
				String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
				if(playerName.isEmpty()) continue;
				if(EPLib.getPlayer(playerName) == null) offlinePlayerUUIDs.add(uuid);
			}
		}
		return offlinePlayerUUIDs;
	}

	/** Returns the permissions ranks that have associated interest rates in the interest data config file.
	 * @return a list of the names of the permission ranks that have associated interest rates in the interest data config file */
	public ArrayList<String> getRanksFromConfig() {
		ArrayList<String> rtrn = new ArrayList<String>();
		for(Entry<String, Object> entry : this.interestConfig.getConfigurationSection("interests").getValues(false).entrySet()) {
			String rankName = entry.getKey().replaceAll("_", ".");
			rtrn.add(rankName);
		}
		return rtrn;
	}

	/** Returns the associated interest rate for the given permissions rank.
	 * @param rank - The name of the rank to check
	 * @return the rate of interest for the given rank name */
	public double getInterestRateForRank(final String rank) {
		double rtrn = Double.NaN;
		ConfigurationSection section = this.interestConfig.getConfigurationSection("interests"); //Grab the section 'interests' from the config
		for(Entry<String, Object> entry : section.getValues(false).entrySet()) { //For each entry in the map of {interestRate.type.Name, interestRate.type.Interest} entries:
			String rankName = entry.getKey().replaceAll("_", ".");
			this.plugin.DEBUG("&dentry.getKey(): " + "\"" + rankName + "\": " + entry.getValue());
			double rankInterestRate = ((Double) entry.getValue()).doubleValue();
			if(rankName.equals(rank)) {
				rtrn = rankInterestRate;
				break;
			}
		}
		return rtrn;
	}

	/** Returns the permissions ranks that have associated experience interest rates in the interest data config file.
	 * @return a list of the names of the permission ranks that have associated experience interest rates in the interest data config file */
	public ArrayList<String> getExpRanksFromConfig() {
		ArrayList<String> rtrn = new ArrayList<String>();
		ConfigurationSection section = this.interestConfig.getConfigurationSection("exp_interests");
		if(section == null) section = this.interestConfig.createSection("exp_interests");
		for(Entry<String, Object> entry : section.getValues(false).entrySet()) {
			String rankName = entry.getKey().replaceAll("_", ".");
			rtrn.add(rankName);
		}
		return rtrn;
	}

	/** Returns the associated experience interest rate for the given permissions rank.
	 * @param rank - The name of the rank to check
	 * @return the rate of experience interest for the given rank name */
	public double getExpInterestRateForRank(final String rank) {
		double rtrn = Double.NaN;
		ConfigurationSection section = this.interestConfig.getConfigurationSection("exp_interests"); //Grab the section 'exp_interests' from the config
		if(section == null) section = this.interestConfig.createSection("exp_interests");
		for(Entry<String, Object> entry : section.getValues(false).entrySet()) { //For each entry in the map of {interestRate.type.Name, interestRate.type.Interest} entries:
			String rankName = entry.getKey().replaceAll("_", ".");
			this.plugin.DEBUG("&dentry.getKey(): " + "\"" + rankName + "\": " + entry.getValue());
			double rankInterestRate = ((Double) entry.getValue()).doubleValue();
			if(rankName.equals(rank)) {
				rtrn = rankInterestRate;
				break;
			}
		}
		return rtrn;
	}

	/** Returns the highest rate of interest this player is allowed.
	 * @param player - The player to check
	 * @param moneyOrExperience - Whether or not this is for the money bank. When false, this method checks the experience bank.
	 * @return The highest rate of interest this player is allowed. */
	public double getRankInterestRateForPlayer(final Player player, final boolean moneyOrExperience) {
		double rtrn = 0D;
		if(this.grantByRank) {
			for(String rank : moneyOrExperience ? this.getRanksFromConfig() : this.getExpRanksFromConfig()) {
				if(EPLib.perm.has(player, rank)) {
					double newRate = moneyOrExperience ? this.getInterestRateForRank(rank) : this.getExpInterestRateForRank(rank);
					if(newRate > rtrn) rtrn = newRate;
				}
			}
			return rtrn;
		} else return rtrn;
	}

	boolean grantByRank = false;
	/** A runnable object allowing for the plugin to add interest to player's and offline-player's
	 * bank and experience bank accounts, either handing leftover interest to the player's pocket
	 * (when enabled), or lowering the amount added to make sure that their bank account doesn't
	 * go over the limit. When the Vault permission library is detected on the server, the interest
	 * of online players may be calculated according to their rank. */
	public Runnable interestTask = new Runnable() {
		@Override
		public void run() {
			EcoUtil.this.interestTaskStartTime = System.currentTimeMillis();
			EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 0");
			if(EPLib.perm != null) { //Vault permission library is active
				EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 1");
				EcoUtil.this.grantByRank = true;
			}
			ArrayList<String> offlinePlayers = EcoUtil.this.getOfflinePlayerUUIDs();
			ArrayList<String> onlinePlayers = EcoUtil.this.getOnlinePlayerNames();
			int i = 0;
			for(String uuid : offlinePlayers) { //For each offline player with existing bank data:
				EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 2_" + i);
				if(i == 10) i = 0;
				String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
				if(EPLib.getPlayer(playerName) == null) { //If the player is offline:
					EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 3_" + i);
					double balance = EcoUtil.this.getPlayerBankBalance(uuid, false);
					if(!Double.isNaN(balance)) { //If balance exists:
						EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 4_" + i);
						double amtToAdd = balance * EcoUtil.this.plugin.offlineInterestRate; //The offline interest rate
						double bankBalanceAfterAdding = balance + amtToAdd;
						double amtLeftUntilBankBalanceHitsLimit = EcoUtil.this.plugin.bankAccountGlobalLimit - balance;
						boolean okayToAddInterest = true;
						if(balance != 0) {
							EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 5_" + i);
							if(bankBalanceAfterAdding > EcoUtil.this.plugin.bankAccountGlobalLimit) {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 6_" + i);
								if(amtToAdd <= amtLeftUntilBankBalanceHitsLimit) {
									//We can add the leftover amount without going over the bank account limit (and we will)
									EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 7_" + i);
									amtToAdd = amtLeftUntilBankBalanceHitsLimit;
									bankBalanceAfterAdding = balance + amtToAdd;
									EcoUtil.this.setPlayerBankBalance(uuid, bankBalanceAfterAdding);
								} else {
									if(EcoUtil.this.plugin.addLeftoverOfflineInterestToPocket) {
										EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 8_" + i);
										if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName);
										EPLib.eco.deposit(playerName, amtToAdd);
									}
									okayToAddInterest = false;
									//Now we don't have to worry about automatically setting it to the bank account limit; Check happens after this...
								}
							}
							if(okayToAddInterest) {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 9_" + i);
								EcoUtil.this.setPlayerBankBalance(uuid, balance + amtToAdd);
							}
						}
					} else EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 10_" + i);
					int expBalance = EcoUtil.this.getPlayerExpBankBalance(uuid, false);
					if(expBalance != Integer.MAX_VALUE) { //If balance exists:
						EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 11_" + i);
						int amtToAddExp = (int) Math.ceil(expBalance * EcoUtil.this.plugin.offlineInterestRate);
						int expBankBalanceAfterAdding = expBalance + amtToAddExp;
						int amtLeftUntilExpBankBalanceHitsLimit = (int) Math.round(EcoUtil.this.plugin.expBankAccountGlobalLimit - expBalance);
						boolean okayToAddInterest = true;
						if(expBalance != 0) {
							EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 12_" + i);
							if(expBankBalanceAfterAdding > EcoUtil.this.plugin.expBankAccountGlobalLimit) {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 13_" + i);
								if(amtToAddExp <= amtLeftUntilExpBankBalanceHitsLimit) {
									//We can add the leftover amount without going over the bank account limit (and we will)
									EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 14_" + i);
									amtToAddExp = amtLeftUntilExpBankBalanceHitsLimit;
									EcoUtil.this.setPlayerExpBankBalance(uuid, expBankBalanceAfterAdding);
								} else {
									EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 15_" + i);
									if(EcoUtil.this.plugin.addLeftoverOfflineInterestToPocket) {
										EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 16_" + i);
									}
									okayToAddInterest = false;
									//Now we don't have to worry about automatically setting it to the bank account limit; Check happens after this...
								}
							}
							if(okayToAddInterest) {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 17_" + i);
								EcoUtil.this.setPlayerExpBankBalance(uuid, expBankBalanceAfterAdding);
							}
						}
					} else EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&aInterest Task 18_" + i);
				}
				i++;
			}
			i = 0;
			for(String name : onlinePlayers) { //For each online player:
				if(i == 10) i = 0;
				boolean okayToAddInterest = true;
				boolean okayToAddExpInterest = true;
				String uuid = EPLib.uuidMasterList.getUUIDStringFromPlayerName(name);
				Player player = Main.server.getPlayer(UUID.fromString(uuid));
				double balance = EcoUtil.this.getPlayerBankBalance(uuid);
				int expBalance = EcoUtil.this.getPlayerExpBankBalance(uuid);
				double amtToAdd = balance * EcoUtil.this.plugin.interestRate; //add X% more to the user's bank account
				int amtToAddExp = (int) Math.ceil(expBalance * EcoUtil.this.plugin.expInterestRate); //add X% more to the user's experience bank account
				if(EcoUtil.this.grantByRank && player != null) {
					for(String rank : EcoUtil.this.getRanksFromConfig()) {
						if(player.hasPermission(rank)) {
							double newRate = EcoUtil.this.getInterestRateForRank(rank); //Can be Double.NaN
							amtToAdd = balance * (!Double.isNaN(newRate) ? newRate : EcoUtil.this.plugin.interestRate);
						}
					}
					for(String rank : EcoUtil.this.getExpRanksFromConfig()) {
						if(player.hasPermission(rank)) {
							double newRate = EcoUtil.this.getExpInterestRateForRank(rank); //Can be Double.NaN
							amtToAddExp = (int) Math.ceil(expBalance * (!Double.isNaN(newRate) ? newRate : EcoUtil.this.plugin.expInterestRate));
						}
					}
				}
				int expBankBalanceAfterAdding = expBalance + amtToAddExp;
				double bankBalanceAfterAdding = balance + amtToAdd;
				double amtLeftUntilBankBalanceHitsLimit = EcoUtil.this.plugin.bankAccountGlobalLimit - balance;
				int amtLeftUntilExpBankBalanceHitsLimit = EcoUtil.this.plugin.expBankAccountGlobalLimit - expBalance;
				Player curPlayer = EPLib.getPlayer(name);
				if(balance != 0) {
					if(bankBalanceAfterAdding > EcoUtil.this.plugin.bankAccountGlobalLimit) {
						if(amtToAdd <= amtLeftUntilBankBalanceHitsLimit) {
							//We can add the leftover amount without going over the bank account limit (and we will)
							amtToAdd = amtLeftUntilBankBalanceHitsLimit;
							bankBalanceAfterAdding = balance + amtToAdd;
							EcoUtil.this.setPlayerBankBalance(uuid, bankBalanceAfterAdding);
						} else {
							if(curPlayer != null) { //Player is actually online
								if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aYour bank account is too full to earn any interest! You would have earned the following amount if there was room: " + "&2$&6" + EcoUtil.this.limitDecimalNumberToPlace(amtToAdd + "") + "&r&a" + (EcoUtil.this.plugin.addLeftoverInterestToPocket ? ";&z&2Adding it to your pocket balance instead!" : ""));
								if(EcoUtil.this.plugin.addLeftoverInterestToPocket) {
									if(!EPLib.eco.hasAccount(curPlayer.getName())) EPLib.eco.createAccount(curPlayer.getName());
									double oldBalance = EPLib.eco.getBalance(curPlayer.getName());
									EPLib.eco.deposit(curPlayer.getName(), amtToAdd);
									if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aOld pocket balance: " + "&2$&6" + EcoUtil.this.limitDecimalNumberToPlace(oldBalance + "") + "&r&a;&z&aNew pocket balance: " + "&2$&6" + EcoUtil.this.limitDecimalNumberToPlace(EPLib.eco.getBalance(curPlayer.getName()) + "") + "&r&a");
								}
							} else {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&eWarning! Unable to find supposed online player \"&f" + name + "&r&e\"! Are they really online?");
							}
							okayToAddInterest = false;
						}
					}
					if(okayToAddInterest) {
						EcoUtil.this.setPlayerBankBalance(uuid, bankBalanceAfterAdding);
						if(curPlayer != null) { //Player is actually online
							if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aYou have earned " + "&2$&6" + EcoUtil.this.limitDecimalNumberToPlace(amtToAdd + "") + "&r&a interest on your bank account!" + "&z&aOld Balance: " + "&2$&6" + balance + "&r&a;&z&aNew Balance: " + "&2$&6" + EcoUtil.this.getPlayerBankBalance(uuid));
						} else {
							EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&eWarning! Unable to find supposed online player \"&f" + name + "&r&e\"! Are they really online?");
						}
					}
				}
				if(expBalance != 0) {
					if(expBankBalanceAfterAdding > EcoUtil.this.plugin.expBankAccountGlobalLimit) {
						if(amtToAddExp <= amtLeftUntilExpBankBalanceHitsLimit) {
							//We can add the leftover amount without going over the bank account limit (and we will)
							amtToAddExp = amtLeftUntilExpBankBalanceHitsLimit;
							expBankBalanceAfterAdding = expBalance + amtToAddExp;
						} else {
							if(curPlayer != null) { //Player is actually online
								if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aYour experience bank account is too full to earn any interest! You would have earned the following amount if there was room: " + "&6" + amtToAddExp + "&r&a" + (EcoUtil.this.plugin.addLeftoverInterestToPocket ? ";&z&2Adding it to your experience on hand instead!" : ""));
								if(EcoUtil.this.plugin.addLeftoverInterestToPocket) {
									int oldExpBalance = EcoUtil.this.getTotalExperience(player);
									player.giveExp(amtToAddExp);
									if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aOld experience on hand: " + "&6" + oldExpBalance + "&r&a;&z&aNew experience on hand: " + "&6" + EcoUtil.this.getTotalExperience(player) + "&r&a");
								}
							} else {
								EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&eWarning! Unable to find supposed online player \"&f" + name + "&r&e\"! Are they really online?");
							}
							okayToAddExpInterest = false;
						}
					}
					if(okayToAddExpInterest) {
						EcoUtil.this.setPlayerExpBankBalance(uuid, expBankBalanceAfterAdding);
						if(curPlayer != null) { //Player is actually online
							if(EcoUtil.this.plugin.notifyPlayersWhenInterestApplied) EPLib.sendMessage(curPlayer, EcoUtil.this.plugin.pluginName + "&aYou have earned " + "&6" + amtToAddExp + "&r&a interest on your experience bank account!" + (Main.notifyPlayersAboutBalance ? "&z&aOld Balance: " + "&6" + expBalance + "&r&a;&z&aNew Balance: " + "&6" + EcoUtil.this.getPlayerExpBankBalance(uuid) : ""));
						} else {
							EcoUtil.this.plugin.DEBUG(EcoUtil.this.plugin.pluginName + "&eWarning! Unable to find supposed online player \"&f" + name + "&r&e\"! Are they really online?");
						}
					}
				}
				i++;
			}
			i = 0;
		}
	};

	/** Loads the {@link #config config} and the {@link #interestConfig interestConfig}
	 * from their files on the hard disk. */
	public void loadConfigFromFile() { //Load the config from the disk.
		try {
			this.config.load(this.configFile);
		} catch(InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
		try {
			this.interestConfig.load(this.interestFile);
		} catch(InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}

	/** Saves the {@link #config config} to this plugin's data config file on the hard disk. */
	public void saveConfigToFile() {
		try {
			this.config.save(this.configFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/** Limits a string of a decimal number to 2 digits after the decimal point in length. This results
	 * in profit(interest, rewards, etc) such as 1.56874518954864525312 being returned only as 1.56 and
	 * not more than 2 digits beyond the decimal.
	 * @param amt - The decimal string to restrict in length
	 * @return A shorted String of the double input ("1.56874518954864525312" -> "1.56")
	 */
	public String limitDecimalNumberToPlace(String amt) {
		if(amt.contains(".")) amt = amt.substring(0, amt.length() >= amt.indexOf(".") + 3 ? amt.indexOf(".") + 3 : (amt.length() >= amt.indexOf(".") + 2 ? amt.indexOf(".") + 2 : (amt.length() >= amt.indexOf(".") + 1 ? amt.indexOf(".") + 1 : amt.indexOf("."))));
		return amt;
	}

	/** Load the eco data from the disk, through the {@link #loadConfigFromFile() loadConfigFromFile()} method.
	 * Then we make sure the data isn't <b>null</b>, and convert the data from the UUID formatted keys in the
	 * BANK_DATA section, and convert them to a readable name before using the Vault API to create an
	 * account with this name, and then depositing the value of the included {@link Double} int his
	 * account using this plugin's {@link #setPlayerBankBalance(String, double) setPlayerBankBalance(String, double)}
	 * method. The EXP_BANK_DATA section is loaded the same way.
	 * @return always <b>false</b> */
	public boolean loadEcoDataFromConfig() { //Load eco data from the disk
		boolean success = false;
		this.uuidList.clear();
		this.loadConfigFromFile();
		ConfigurationSection section = this.config.getConfigurationSection("BANK_DATA");
		if(section == null) section = this.config.createSection("BANK_DATA");
		Map<String, Object> configList = section.getValues(false); //Grabs the Section(Config starts as a section and then we allow modifications to it)
		for(Entry<String, Object> entry : configList.entrySet()) { //For each entry in the map of entries:
			String uuid = entry.getKey().replaceAll("_", "-");
			double balance = ((Double) entry.getValue()).doubleValue();
			String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
			if(!playerName.isEmpty()) {
				if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName); //Now we check to see if they have an economy account.
				this.setPlayerBankBalance(uuid, balance); //Finally, basic stuff done; Set the player's balance using our method
				this.uuidList.add(UUID.fromString(uuid));
			} else EPLib.sendConsoleMessage(this.plugin.pluginName + "&e[0]Warning! Failed to convert UUID " + "\"&f" + uuid + "&r&e" + "\" to player name for loading bank data with Vault! This results in no bank data for that player...");
		}
		section = this.config.getConfigurationSection("EXP_BANK_DATA");
		if(section == null) section = this.config.createSection("EXP_BANK_DATA");
		configList = section.getValues(false); //Grabs the Section(Config starts as a section and then we allow modifications to it)
		for(Entry<String, Object> entry : configList.entrySet()) { //For each entry in the map of entries:
			String uuid = entry.getKey().replaceAll("_", "-");
			int balance = ((Integer) entry.getValue()).intValue();
			String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
			if(!playerName.isEmpty()) {
				this.setPlayerExpBankBalance(uuid, balance); //Finally, basic stuff done; Set the player's balance using our method
				this.uuidList.add(UUID.fromString(uuid));
			} else EPLib.sendConsoleMessage(this.plugin.pluginName + "&e[0]Warning! Failed to convert UUID " + "\"&f" + uuid + "&r&e" + "\" to player name for loading bank data with Vault! This results in no bank data for that player...");
		}
		return success;
	}

	/** Prepares the {@link #uuidList uuidList} for iterating by running the
	 * {@link #getPlayerBankBalance(String) getPlayerBankBalance(String)} and
	 * {@link #getPlayerExpBankBalance(String) getPlayerExpBankBalance(String)}
	 * methods for each UUID in the list of registered player UUIDs, so that
	 * missing data entries are created before the list is iterated elsewhere. */
	private void prepareUUIDListForIterating() {
		boolean erroredOut = true;
		while(erroredOut) {
			erroredOut = false;
			for(UUID uuid : new ArrayList<UUID>(this.uuidList)) {
				try {
					this.getPlayerBankBalance(uuid.toString());
					this.getPlayerExpBankBalance(uuid.toString());
				} catch(ConcurrentModificationException e) {
					erroredOut = true;
				}
			}
		}
	}

	/** Saves eco data into the Bank_Data/BANK_DATA.yml file.
	 * @return <b>true</b> if no error occurred while saving the money or experience bank data */
	public boolean saveEcoDataToConfig() { //Save eco data to the disk
		this.plugin.DEBUG("&6saveEcoDataToConfig&f()");
		boolean success = true;
		ConfigurationSection section = this.config.getConfigurationSection("BANK_DATA");
		if(section == null) section = this.config.createSection("BANK_DATA");
		this.prepareUUIDListForIterating();
		try {
			int i = 0;
			for(UUID uuid : this.uuidList) { //For each entry in the map of entries:
				try {
					double balance = this.getPlayerBankBalance(uuid.toString());
					this.plugin.DEBUG("&a[" + i + "]for loop uuid to save: \"" + uuid + "\"; balance to save: \"" + balance + "\";");
					FileConfiguration.createPath(section, uuid.toString().replaceAll("-", "_"));
					this.config.set("BANK_DATA." + uuid.toString().replaceAll("-", "_"), balance);
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}
				i++;
			}
			this.saveConfigToFile();
		} catch(Exception e) {
			EPLib.sendConsoleMessage(this.plugin.pluginName + "&eAn error occurred while saving bank data to file! Please check the stack trace or log for details.");
			e.printStackTrace();
			success = false;
		}
		section = this.config.getConfigurationSection("EXP_BANK_DATA");
		if(section == null) section = this.config.createSection("EXP_BANK_DATA");
		this.prepareUUIDListForIterating();
		try {
			int i = 0;
			for(UUID uuid : this.uuidList) { //For each entry in the map of entries:
				try {
					int balance = this.getPlayerExpBankBalance(uuid.toString());
					this.plugin.DEBUG("&a[" + i + "]for loop uuid to save: \"" + uuid + "\"; balance to save: \"" + balance + "\";");
					FileConfiguration.createPath(section, uuid.toString().replaceAll("-", "_"));
					this.config.set("EXP_BANK_DATA." + uuid.toString().replaceAll("-", "_"), balance);
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}
				i++;
			}
			this.saveConfigToFile();
		} catch(Exception e) {
			EPLib.sendConsoleMessage(this.plugin.pluginName + "&eAn error occurred while saving bank data to file! Please check the stack trace or log for details.");
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/** Listens for the player join event, and when it occurs, sets
	 * that player up for banking and deposits the {@link Main#startingBalance starting balance}
	 * specified in the main config file if they had no economy account yet.
	 * @param evt - The {@link PlayerJoinEvent} class */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerJoinEvent(PlayerJoinEvent evt) {
		Player player = evt.getPlayer();
		if(!EPLib.eco.hasAccount(player.getName())) {
			EPLib.eco.createAccount(player.getName());
			EPLib.eco.deposit(player.getName(), this.plugin.startingBalance);
		}
		this.getPlayerBalance(player.getName()); //Attempts to make sure the player has been registered with the economy library
		this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)); //This also attempts to make sure we're registered with the plugin
		this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player)); //This also attempts to make sure we're registered with the plugin
		this.saveEcoDataToConfig(); //And finally, save this plugin's new user's data
	}

	/** Returns the UUID string of the given player that will be used to link the raw bank data
	 * to a username if the player has an associated bank account in the uuid lookup table,
	 * or their UUID directly.
	 * @param player - The player to look for
	 * @return the String of the UUID that should be used for the specified player */
	public String getWhatUUIDToUseForPlayer(final Player player) {
		if(this.playerHasBankAccountUnderUUIDList(player)) {
			return EPLib.uuidMasterList.getUUIDStringFromPlayerName(player.getName());
		} else {
			return (player.getUniqueId().toString());
		}
	}

	/** A check to see if the {@link #config config} data has an experience bank entry under the
	 * UUID listed for the given player's name.
	 * @param player - The player to check
	 * @return <b>true</b> if the specified player has a bank account */
	public boolean playerHasExpBankAccountUnderUUIDList(final Player player) {
		String uuid = EPLib.uuidMasterList.getUUIDStringFromPlayerName(player.getName());
		if(!uuid.isEmpty()) {
			Object check = this.config.get("EXP_BANK_DATA." + uuid.replaceAll("-", "_")); //Checks if the config has this player's data as an index.
			if(check != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/** A check to see if the given player has an entry under their own UUID in the {@link #config config} data.
	 * @param player - The player to check
	 * @return <b>true</b> if the specified player has a bank account */
	public boolean playerHasEXPBankAccountUnderOwnUUID(final Player player) {
		Object check = this.config.get("EXP_BANK_DATA." + player.getUniqueId().toString().replaceAll("-", "_"));
		if(check != null) {
			return true;
		} else {
			return false;
		}
	}

	/** A check to see if the {@link #config config} data has a bank entry under the
	 * UUID listed for the given player's name.
	 * @param player - The player to check
	 * @return <b>true</b> if the specified player has a bank account */
	public boolean playerHasBankAccountUnderUUIDList(final Player player) {
		String uuid = EPLib.uuidMasterList.getUUIDStringFromPlayerName(player.getName());
		if(!uuid.isEmpty()) {
			Object check = this.config.get("BANK_DATA." + uuid.replaceAll("-", "_")); //Checks if the config has this player's data as an index.
			if(check != null) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/** A check to see if the given player has an entry under their own UUID in the {@link #config config} data.
	 * @param player - The player to check
	 * @return <b>true</b> if the specified player has a bank account */
	public boolean playerHasBankAccountUnderOwnUUID(final Player player) {
		Object check = this.config.get("BANK_DATA." + player.getUniqueId().toString().replaceAll("-", "_"));
		if(check != null) {
			return true;
		} else {
			return false;
		}
	}

	/** Listens for the player quit event, and when it occurs, saves the {@link #config config}
	 * data to the hard disk.
	 * @param evt - The {@link PlayerQuitEvent} */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerQuitEvent(PlayerQuitEvent evt) {
		this.saveEcoDataToConfig(); //Just to make sure, also save data
	}

	/** Listens for the sign edit event and when it occurs, checks if the first
	 * line is supposed to represent a bank sign. Then, the following lines are
	 * intrepretted and processed to handle the actions on the signs allotted
	 * to this plugin.
	 * @param evt - The {@link SignChangeEvent} */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerEditSignEvent(SignChangeEvent evt) {
		Sign sign = (Sign) evt.getBlock().getState();
		Player player = evt.getPlayer();
		String[] lines = evt.getLines();
		int i = 0;
		boolean createdSuccessfully = false;
		String failReason = "";
		for(String curLine : lines) {
			if(i == 0) {
				if(!curLine.equals("[" + this.plugin.bankName + "]")) return;
				if(!player.isOp() && !player.hasPermission("ebp.createsigns") && !player.hasPermission("ebp.*")) {
					evt.setCancelled(true);
					evt.getBlock().setType(Material.AIR);
					evt.getBlock().getWorld().dropItem(evt.getBlock().getLocation(), new ItemStack(Material.SIGN, 1));
					return;
				}
				createdSuccessfully = true;
				evt.setLine(i, this.plugin.bankNameColor + curLine);
			} else if(i == 1) {
				if(curLine.equalsIgnoreCase("balance")) {
					evt.setLine(0, this.plugin.bankNameColor + "[" + this.plugin.bankName + "]");
					evt.setLine(1, "Balance");
					evt.setLine(2, "");
					evt.setLine(3, "");
					EPLib.sendMessage(player, this.plugin.pluginName + "&2Sign created successfully!");
					return;
				}
				if(curLine.equalsIgnoreCase("deposit")) evt.setLine(i, "Deposit");
				else if(curLine.equalsIgnoreCase("withdraw")) evt.setLine(i, "Withdraw");
				else if(curLine.equalsIgnoreCase("depositxp") || curLine.equalsIgnoreCase("depositexp")) evt.setLine(i, "DepositXP");
				else if(curLine.equalsIgnoreCase("withdrawxp") || curLine.equalsIgnoreCase("withdrawexp")) evt.setLine(i, "WithdrawXP");
				if(curLine.startsWith("Top ") && curLine.endsWith(" Accounts")) {
					String getSignNum = curLine.replace("Top", "").replace("Accounts", "").trim();
					System.out.println(getSignNum);
					if(EPLib.checkIsNumber(getSignNum)) {
						int signNum = Integer.valueOf(getSignNum).intValue();
						System.out.println(signNum + "" + "Is the sign's number!");
					}
				}
			} else if(i == 2) {
				if(curLine.equalsIgnoreCase("all")) {
					evt.setLine(i, "All");
				} else {
					if(!EPLib.checkIsNumber(curLine)) {
						evt.setLine(i, EPLib.formatColorCodes("&4INVALID_NUMBER"));
						createdSuccessfully = false;
						failReason = "&cYou entered an invalid amount" + "(\"&f" + curLine + "&r&c" + "\")" + " on line 3! Line three can be the word "+ "\"&fAll&r&c\"" +" or any valid number greater than or equal to 1.";
						sign.getBlock().setType(Material.AIR);
						if(!player.getGameMode().equals(GameMode.CREATIVE)) sign.getBlock().getWorld().dropItem(sign.getBlock().getLocation(), new ItemStack(Material.SIGN, 1));
					} else {
						double line3 = Double.valueOf(curLine);
						if(line3 < 1) {
							evt.setLine(i, EPLib.formatColorCodes("&4INVALID_NUMBER"));
							createdSuccessfully = false;
							failReason = "&cYou entered an amount less than 1 (\"&f" + curLine + "&r&c\") on line 3! Line three can be the word " + "\"&fAll&r&c\"" + " or any valid number greater than or equal to 1.";
							sign.getBlock().setType(Material.AIR);
							if(!player.getGameMode().equals(GameMode.CREATIVE)) sign.getBlock().getWorld().dropItem(sign.getBlock().getLocation(), new ItemStack(Material.SIGN, 1));
						}
					}
				}
			}
			i++;
			}
		if(createdSuccessfully) EPLib.sendMessage(player, this.plugin.pluginName + "&2Sign created successfully!");
		else EPLib.sendMessage(player, this.plugin.pluginName + failReason);
	}

	/** A list of players whose cool down the {@link #coolDownTask} is handling */
	public ArrayList<Object[]> playerCoolDownList = new ArrayList<Object[]>();

	/** Returns the cool down in seconds of the given player.
	 * @param player - The player to check
	 * @return The cool down in seconds of the given player, or 0 if they have no cooldown */
	public double getPlayerCoolDown(final Player player) {
		double rtrn = -1D;
		for(Object[] entry : this.playerCoolDownList) {
			String uuid = (String) entry[0];
			if(player.getUniqueId().toString().equals(uuid)) rtrn = (double) entry[1];
		}
		if(rtrn == -1D) {
			this.playerCoolDownList.add(new Object[] {player.getUniqueId().toString(), 0});
			return 0D;
		}
		return rtrn;
	}

	/** Sets the given player's cool down in seconds.
	 * @param player - The player to set
	 * @param coolDownToSet - The cooldown, in seconds */
	public void setPlayerCoolDown(final Player player, double coolDownToSet) {
		int indexToRemove = -1;
		int i = 0;
		for(Object[] entry : this.playerCoolDownList) {
			String uuid = (String) entry[0];
			if(player.getUniqueId().toString().equals(uuid)) {
				indexToRemove = i;
				break;
			}
			i++;
		}
		if(indexToRemove != -1) this.playerCoolDownList.remove(indexToRemove);
		this.playerCoolDownList.add(new Object[] {player.getUniqueId().toString(), Double.valueOf(coolDownToSet)});
	}

	/** Listen's for the player interact event, and when it occurs, checks to see
	 * if the clicked block is a bank sign, and if so, it tries to process the
	 * bank sign according to the data in the sign.
	 * @param evt - The {@link PlayerInteractEvent} */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerInteractEvent(PlayerInteractEvent evt) {
		Player player = evt.getPlayer();
		Block b = evt.getClickedBlock();
		if(b == null) return;
		BlockState block = b.getState();
		String blockType = block.getType().name();
		String clickType = evt.getAction().equals(Action.RIGHT_CLICK_BLOCK) ? "right" : "left";
		this.plugin.DEBUG("&aPlayer \"&f" + player.getDisplayName() + "&r&a\" " + clickType + "-clicked on block: " + blockType);
		if(clickType.equals("right")) {
			if(blockType.equals("WALL_SIGN") || blockType.equals("SIGN_POST")) {
				Sign sign = (Sign) block;
				String line1 = sign.getLine(0);
				String line2 = sign.getLine(1);
				String line3 = sign.getLine(2);
				if(EPLib.stripColorCodes(line1).equals("[" + this.plugin.bankName + "]")) {
					evt.setCancelled(true);
					double playerCoolDown = this.getPlayerCoolDown(player);
					if(playerCoolDown > 0) {
						EPLib.sendMessage(player, this.plugin.pluginName + "&eError: Please wait " + playerCoolDown + " more " + EPLib.fixPluralWord(playerCoolDown == 1 ? 1 : 0, "seconds") + " before interacting with the bank!");
						return;
					} else this.setPlayerCoolDown(player, 1);
					if(line2.equals("Deposit")) {
						double balanceInPocket = Double.valueOf(this.limitDecimalNumberToPlace(EPLib.eco.getBalance(player.getName()) + ""));
						double amountToDeposit = Double.NaN;
						if(line3.equals("All")) {
							amountToDeposit = balanceInPocket;
						} else {
							amountToDeposit = Double.valueOf(line3);
							if(!(amountToDeposit >= 1)) {
								EPLib.sendMessage(player, this.plugin.pluginName + "&cThis sign has an invalid amount on line 3!");
								return;
							}
						}
						double leftOverInPocket = balanceInPocket - amountToDeposit;
						if(!(leftOverInPocket < 0 && !this.plugin.balancesCanGoNegative)) {
							double balanceInBank = this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player));
							double balanceInBankAfterDeposit = balanceInBank + amountToDeposit;
							if(!(balanceInBankAfterDeposit > this.plugin.bankAccountGlobalLimit)) {
								this.depositToBankBalance(this.getWhatUUIDToUseForPlayer(player), amountToDeposit);
								EPLib.sendMessage(player, this.plugin.pluginName + "&2Deposited " + "&6" + amountToDeposit + "&r&2 successfully." + "&z&aNew pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&aNew bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
							} else EPLib.sendMessage(player, this.plugin.pluginName + "&cYour bank account is too full to deposit that much!" + "&z&eYour bank account: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)) + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()));
						} else EPLib.sendMessage(player, this.plugin.pluginName + "&cYou do not have enough money in your pocket!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()));
						return;
					}
					if(line2.equals("Withdraw")) {
						double amountToWithdraw = Double.NaN;
						double balanceInBank = this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player));
						if(line3.equals("All")) {
							amountToWithdraw = balanceInBank;
						} else {
							amountToWithdraw = Double.valueOf(line3);
							if(!(amountToWithdraw >= 1)) {
								EPLib.sendMessage(player, this.plugin.pluginName + "&cThis sign has an invalid amount on line 3!");
								return;
							}
						}
						double leftOverInBank = balanceInBank - amountToWithdraw;
						if(!(leftOverInBank < 0 && !this.plugin.balancesCanGoNegative)) {
							Object[] results = this.withdrawFromBankBalance(this.getWhatUUIDToUseForPlayer(player), amountToWithdraw);
							double newBalance = (double) results[0];
							boolean success = (boolean) results[1];
							String successMsg = (String) results[2];
							if(success) {
								if(successMsg.equals("SUCCESS")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&2Withdrew " + "&6" + amountToWithdraw + "&r&2 successfully." + "&z&aNew pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&aNew bank balance: " + "&2$&6" + newBalance);
								} else {
									EPLib.sendMessage(player, this.plugin.pluginName + "&eWithdrew " + "&6" + amountToWithdraw + "&r&e successfully, but something appears to have gone wrong." + "&z&aNew pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&aNew bank balance: " + "&2$&6" + newBalance);
								}
							} else {
								if(successMsg.equals("MIN")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&cFailed to withdraw " + "&6" + amountToWithdraw + "&r&c successfully; You do not have enough money in the bank!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&eYour bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
								} else if(successMsg.equals("MAX")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&a[??Error??]" + "&cFailed to withdraw " + "&6" + amountToWithdraw + "&r&c successfully; You have too much money in the bank!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&eYour bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
								}
							}
						} else EPLib.sendMessage(player, this.plugin.pluginName + "&cYou do not have enough money in the bank!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&eYour bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
						return;
					}
					if(line2.equals("Balance")) {
						evt.setCancelled(true); //No hand interaction if they touch this sign to check their balance
						double pocket = this.getPlayerBalance(player.getName());
						double bank = this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player));
						if((bank != 0 || pocket != 0)) EPLib.sendMessage(player, this.plugin.pluginName + "&2Your bank account has $&6" + bank + "&r&2 in it;&z" + this.plugin.pluginName + "&2Your pocket has $&6" + pocket + "&2 in it;");
						int expBank = this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player), true);
						int pocketExp = this.getTotalExperience(player);
						if((expBank != 0 || pocketExp != 0)) EPLib.sendMessage(player, this.plugin.pluginName + "&2Your experience bank account has " + "&6" + expBank + "&r&2 in it;&z" + this.plugin.pluginName + "&2Your experience on hand is " + "&6" + pocketExp + "&2!");
						if(bank == 0 && expBank == 0) EPLib.sendMessage(player, this.plugin.pluginName + "&eYou haven't deposited anything into the bank yet! Deposit some money and/or experience and try again.");
						return;
					}
					if(line2.equals("ExchangeXP")) {
						EPLib.sendMessage(player, this.plugin.pluginName + "&eThis feature is not yet implemented! Please check this plugin's BukkitDev page for version 0.03 of this plugin, then let the server owner know about it!");
						return;
					}
					if(line2.equals("DepositXP")) {
						int playerExp = this.getTotalExperience(player);
						int amtToDeposit = 0;
						if(line3.equals("All")) {
							amtToDeposit = playerExp;
						} else {
							amtToDeposit = Double.valueOf(line3).intValue();
							if(amtToDeposit < 1) {
								EPLib.sendMessage(player, this.plugin.pluginName + "&cThis sign has an invalid amount on line 3!");
								return;
							}
							if(amtToDeposit > playerExp) {
								EPLib.sendMessage(player, this.plugin.pluginName + "&cYou do not have enough experience on hand!" + "&z&eYour experience amount: " + "&2$&6" + playerExp);
								return;
							}
						}
						int balanceInExpBank = this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player));
						int balanceInExpBankAfterDeposit = balanceInExpBank + amtToDeposit;
						if(balanceInExpBankAfterDeposit <= this.plugin.expBankAccountGlobalLimit) {
							this.removeExperienceFromPocket(player, amtToDeposit);
							this.setPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player), this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player)) + amtToDeposit);
							EPLib.sendMessage(player, this.plugin.pluginName + "&2Deposited " + "&6" + amtToDeposit + "&r&2 successfully." + "&z&aNew experience on hand: " + "&2$&6" + this.getTotalExperience(player) + "&z&aNew experience bank balance: " + "&6" + this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player)));
						} else EPLib.sendMessage(player, this.plugin.pluginName + "&cYour experience bank account is too full to deposit that much!" + "&z&eYour experience bank account: " + "&2$&6" + this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player)) + "&z&eYour experience on hand: " + "&2$&6" + this.getTotalExperience(player));
						return;
					}
					if(line2.equals("WithdrawXP")) {
						int amountToWithdraw = 0;
						int expBalanceInBank = this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player));
						if(line3.equals("All")) {
							amountToWithdraw = expBalanceInBank;
						} else {
							amountToWithdraw = Double.valueOf(line3).intValue();
							if(amountToWithdraw < 1) {
								EPLib.sendMessage(player, this.plugin.pluginName + "&cThis sign has an invalid amount on line 3!");
								return;
							}
						}
						int leftOverInBank = expBalanceInBank - amountToWithdraw;
						if(leftOverInBank >= 0 || this.plugin.balancesCanGoNegative) {
							Object[] results = this.withdrawFromExpBankBalance(this.getWhatUUIDToUseForPlayer(player), amountToWithdraw);
							int newBalance = (int) results[0];
							boolean success = (boolean) results[1];
							String successMsg = (String) results[2];
							if(success) {
								if(successMsg.equals("SUCCESS")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&2Withdrew " + "&6" + amountToWithdraw + "&r&2 successfully." + "&z&aNew pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&aNew bank balance: " + "&2$&6" + newBalance);
								} else {
									EPLib.sendMessage(player, this.plugin.pluginName + "&eWithdrew " + "&6" + amountToWithdraw + "&r&e successfully, but something appears to have gone wrong." + "&z&aNew pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&aNew bank balance: " + "&2$&6" + newBalance);
								}
							} else {
								if(successMsg.equals("MIN")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&cFailed to withdraw " + "&6" + amountToWithdraw + "&r&c successfully; You do not have enough money in the bank!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&eYour bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
								} else if(successMsg.equals("MAX")) {
									EPLib.sendMessage(player, this.plugin.pluginName + "&a[??Error??]" + "&cFailed to withdraw " + "&6" + amountToWithdraw + "&r&c successfully; You have too much money in the bank!" + "&z&eYour pocket balance: " + "&2$&6" + this.getPlayerBalance(player.getName()) + "&z&eYour bank balance: " + "&2$&6" + this.getPlayerBankBalance(this.getWhatUUIDToUseForPlayer(player)));
								}
							}
						} else EPLib.sendMessage(player, this.plugin.pluginName + "&cYou do not have enough experience in the bank!" + "&z&eYour experience on hand: " + "&2$&6" + this.getTotalExperience(player) + "&z&eYour experience bank balance: " + "&2$&6" + this.getPlayerExpBankBalance(this.getWhatUUIDToUseForPlayer(player)));
						return;
					}
					this.plugin.DEBUG("&eUnknown or unimplemented sign operation on line 2: \"&f" + line2 + "&r&e" + "\"...");
				}
			}
		} else if(clickType.equals("left")) {
			if(blockType.equals("WALL_SIGN") || blockType.equals("SIGN_POST")) {
				Sign sign = (Sign) block;
				String line1 = sign.getLine(0);
				if((EPLib.stripColorCodes(line1).equals("[" + this.plugin.bankName + "]") || EPLib.stripColorCodes(line1).equals("[" + "Balance" + "]")) && !evt.isCancelled()) {
					if(!player.isOp() && !player.hasPermission("ebp.createsigns") && !player.hasPermission("ebp.*")) {
						evt.setCancelled(true);
						EPLib.sendMessage(player, this.plugin.pluginName + "&cYou do not have permission to break bank signs! Please contact a server administrator if you believe that this is in error.");
						return;
					}
					EPLib.sendMessage(player, this.plugin.pluginName + "&eSign unregistered successfully.");
				}
			}
		}
	}

	/** Returns the index of the player with the given UUID string.
	 * This method iterates through the list holding ALL player
	 * UUIDs with banking data, and <b>not</b> only the players
	 * that may be offline.
	 * @param uuid - The UUID for this player
	 * @return The index in said {@link #uuidList uuidList} of the given player's UUID, or -1 if not found. */
	public int getPlayerIndexInList(final String uuid) {
		int index = -1;
		int i = 0;
		for(UUID curUUID : this.uuidList) {
			this.plugin.DEBUG("&0__________&aif(curUUID(" + "\"&f" + curUUID.toString() + "&r&a\"" + ").toString().equals(uuid(" + "\"&f" + uuid + "&r&a\"" + "))) {");
			if(curUUID.toString().equals(uuid)) {
				index = i;
				break;
			}
			i++;
		}
		return index;
	}

	/** Sets a player's bank balance to the specified double of data.
	 * @param uuid - The UUID of the player to change the bank balance
	 * @param newBalance - The new balance to set
	 * @return An {@link Object}[] where the first index [0] defines this process's success and the<br>
	 * second index [1] defines the reason for success/fail
	 * @throws NumberFormatException - When the new balance being parsed doesn't contain a valid double amount */
	public Object[] setPlayerBankBalance(String uuid, double newBalance) {
		boolean success = true;
		String successMsg = "UNDETERMINED";
		newBalance = Double.valueOf(this.limitDecimalNumberToPlace(newBalance + ""));
		if(!(!this.plugin.balancesCanGoNegative && newBalance < 0)) {
			if(!(this.plugin.bankAccountGlobalLimit < newBalance)) {
				String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
				if(playerName.isEmpty()) return new Object[] {false, "UNKNOWN_UUID"};
				if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName);
				int indexInList = this.getPlayerIndexInList(uuid);
				if(indexInList != -1) {
					this.config.set("BANK_DATA." + uuid.replaceAll("-", "_"), newBalance);
					success = true;
					successMsg = "SUCCESS";
					this.saveConfigToFile();
				} else {
					this.plugin.DEBUG("&e[1]Warning! Failed to convert UUID " + "\"&f" + uuid + "&r&e" + "\" to player name for loading bank data with Vault! This results in no bank data being saved for that player...");
					success = true;
					successMsg = "SUCCESS_BUT_NO_CONFIG";
				}
				this.saveEcoDataToConfig();
			} else {
				this.plugin.DEBUG("&4newBalance(" + "\"&f" + newBalance + "&r&4" + "\") > bankAccountGlobalLimit(" + "\"&f" + this.plugin.bankAccountGlobalLimit + "&r&4" + "\")...");
				return new Object[] {false, "MAX"};
			}
		} else {
			this.plugin.DEBUG("&4newBalance < 0: " + "&f" + newBalance);
			return new Object[] {false, "MIN"};
		}
		return new Object[] {success, successMsg};
	}

	/** Returns the specified player's bank account balance.
	 * @param uuid - The string uuid of the player to check
	 * @param createIfNoData - When <b>true</b> a new balance field will be created in the config data for this uuid
	 * @return The specified player's bank account balance, or {@link Double#NaN} if data doesn't exist and
	 * the <i>createIfNoData</i> parameter is set to <b>false</b>. */
	public double getPlayerBankBalance(String uuid, boolean createIfNoData) {
		Double rtrn = Double.NaN;
		Object balance = this.config.get("BANK_DATA." + uuid.replaceAll("-", "_"));
		if(balance == null && !createIfNoData) return Double.NaN;
		else if(balance == null) { //If balance is null, we add it to the "bank accounts list"
			this.uuidList.add(UUID.fromString(uuid));
			this.config.set("BANK_DATA." + (uuid.replaceAll("-", "_")), this.plugin.startingBalance);
			this.saveConfigToFile();
			return this.plugin.startingBalance;
		}
		rtrn = Double.valueOf(this.limitDecimalNumberToPlace(balance + ""));
		return rtrn;
	}

	/** Returns the specified player's bank account balance, creating it with the starting balance if missing.
	 * @param uuid - The string uuid of the player to check
	 * @return The specified player's bank account balance */
	public double getPlayerBankBalance(String uuid) {
		Double rtrn = Double.NaN;
		Object balance = this.config.get("BANK_DATA." + uuid.replaceAll("-", "_"));
		if(balance == null) { //If balance is null, we add it to the "bank accounts list"
			this.uuidList.add(UUID.fromString(uuid));
			this.config.set("BANK_DATA." + (uuid.replaceAll("-", "_")), this.plugin.startingBalance);
			this.saveConfigToFile();
			return this.plugin.startingBalance;
		}
		rtrn = Double.valueOf(this.limitDecimalNumberToPlace(balance + ""));
		return rtrn;
	}

	/** Deposits money into the specified player's bank balance by withdrawing the money to be
	 * deposited from their pocket balance using the economy and then using the
	 * {@link #setPlayerBankBalance(String, double) setPlayerBankBalance} method.
	 * @param uuid - The uuid of the player to check
	 * @param amtToDeposit - The amount to deposit into the player's bank account
	 * @return The resulting bank account balance. Will return the amtToDeposit param if no player name is listed for the given uuid */
	public double depositToBankBalance(String uuid, double amtToDeposit) {
		double rtrn = Double.NaN;
		String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
		if(playerName.isEmpty()) return amtToDeposit;
		if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName);
		boolean successful = EPLib.eco.withdraw(playerName, amtToDeposit);
		this.plugin.DEBUG("&aWithdraw successful: " + "\"&f" + successful + "&r&a" + "\";");
		this.setPlayerBankBalance(uuid, this.getPlayerBankBalance(uuid) + Double.valueOf(this.limitDecimalNumberToPlace(amtToDeposit + "")));
		rtrn = Double.valueOf(this.limitDecimalNumberToPlace(this.getPlayerBankBalance(uuid) + ""));
		this.plugin.DEBUG("&a\"&6" + "depositToBankBalance" + "&f(" + "&a" + "String " + "&2" + "uuid(\"" + uuid + "\")" + "&f" + ", " + "&c" + "double " + "&2" + "amtToDeposit(\"" + amtToDeposit + "\")" + "&f" + ")\" " + "&aresulted in: " + rtrn);
		return rtrn;
	}

	/** Withdraws money from the player's bank balance using the
	 * {@link #setPlayerBankBalance(String, double) setPlayerBankBalance} method and then,
	 * when that succeeds, depositing the money into their pocket balance using the economy.
	 * @param uuid - The String of the player's uuid to check
	 * @param amtToWithdraw - The amount to withdraw from the player's bank account
	 * @return new double amount of the player's new bank account balance, boolean for success, and a string for success/fail reason. */
	public Object[] withdrawFromBankBalance(String uuid, double amtToWithdraw) {
		double rtrn = Double.NaN;
		String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
		this.plugin.DEBUG("&a[1]playerName for uuid \"&f" + uuid + "&r&a" + "\" returned: " + playerName);
		if(playerName.isEmpty()) return new Object[] {amtToWithdraw, false, "UNKNOWN_UUID"};
		if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName);
		Object[] results = this.setPlayerBankBalance(uuid, this.getPlayerBankBalance(uuid) - amtToWithdraw);
		if((boolean) results[0]) EPLib.eco.deposit(playerName, amtToWithdraw);
		rtrn = Double.valueOf(this.limitDecimalNumberToPlace(this.getPlayerBankBalance(uuid) + ""));
		this.plugin.DEBUG("&a\"&6" + "withdrawFromBankBalance" + "&f(" + "&a" + "String " + "&2" + "uuid(\"" + uuid + "\")" + "&f" + ", " + "&c" + "double " + "&2" + "amtToWithdraw(\"" + amtToWithdraw + "\")" + "&f" + ")\" " + "&aresulted in: " + rtrn);
		return new Object[] {rtrn, results[0], results[1]};
	}

	/** Withdraws XP from the player's experience bank balance using the
	 * {@link #setPlayerExpBankBalance(String, int) setPlayerExpBankBalance} method and then,
	 * when that succeeds, giving the experience to the player.
	 * @param uuid - The String of the player's uuid to check
	 * @param amtToWithdraw - The amount to withdraw from the player's experience bank account
	 * @return new int amount of the player's new experience bank account balance, boolean for success, and a string for success/fail reason. */
	public Object[] withdrawFromExpBankBalance(String uuid, int amtToWithdraw) {
		int rtrn = Integer.MIN_VALUE;
		String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
		Player player = EPLib.getPlayer(playerName);
		this.plugin.DEBUG("&a[1]playerName for uuid \"&f" + uuid + "&r&a" + "\" returned: " + playerName);
		if(playerName.isEmpty()) return new Object[] {amtToWithdraw, false, "UNKNOWN_UUID"};
		Object[] results = this.setPlayerExpBankBalance(uuid, this.getPlayerExpBankBalance(uuid) - amtToWithdraw);
		if((boolean) results[0]) player.giveExp(amtToWithdraw);
		rtrn = this.getPlayerExpBankBalance(uuid);
		this.plugin.DEBUG("&a\"&6" + "withdrawFromExpBankBalance" + "&f(" + "&a" + "String " + "&2" + "uuid(\"" + uuid + "\")" + "&f" + ", " + "&c" + "int " + "&2" + "amtToWithdraw(\"" + amtToWithdraw + "\")" + "&f" + ")\" " + "&aresulted in: " + rtrn);
		return new Object[] {rtrn, results[0], results[1]};
	}

	/** Returns the amount of money that the specified player has, if any, using
	 * the Vault economy library and the EcoUtil's {@link #limitDecimalNumberToPlace(String) limitDecimalNumberToPlace()} method.
	 * @param playerName - The specified player's name
	 * @return The amount of money that the specified player has, if any, using the Vault economy library */
	public double getPlayerBalance(String playerName) {
		if(EPLib.eco.hasAccount(playerName)) {
			return Double.valueOf(this.limitDecimalNumberToPlace(EPLib.eco.getBalance(playerName) + ""));
		} else {
			EPLib.eco.createAccount(playerName);
			EPLib.eco.deposit(playerName, this.plugin.startingBalance);
			return Double.valueOf(this.limitDecimalNumberToPlace(EPLib.eco.getBalance(playerName) + ""));
		}
	}

	/** Sets the specified player's pocket money balance to the double amount specified.
	 * @param uuid - The uuid of the player to change the pocket balance of
	 * @param newBalance - The new balance to set the player's pocket money balance to
	 * @return <b>true</b> if the balance of the player was updated successfully */
	public boolean setPlayerBalance(final String uuid, double newBalance) {
		newBalance = Double.valueOf(this.limitDecimalNumberToPlace(newBalance + ""));
		if(this.plugin.balancesCanGoNegative || newBalance >= 0) {
			String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
			if(playerName.isEmpty()) return false;
			if(!EPLib.eco.hasAccount(playerName)) EPLib.eco.createAccount(playerName);
			EPLib.eco.withdraw(playerName, EPLib.eco.getBalance(playerName));
			EPLib.eco.deposit(playerName, Math.abs(newBalance));
			this.saveEcoDataToConfig();
			return true;
		} else {
			return false;
		}
	}

	/** Returns the given player's total experience. */
	public int getTotalExperience(Player player) {
		return this.getTotalExperience(player.getLevel(), player.getExp());
	}

	/** Returns the specified player's total experience.
	 * @param currentLevel - The player's level
	 * @param experienceTowardsNextLevel - The player's exp
	 * @return The given player's total experience. */
	public int getTotalExperience(final int currentLevel, final float experienceTowardsNextLevel) {
	    int experienceFromLevels = 0;
	    int experienceNeededFromCurrentLevelToNext = 0;

	    if(currentLevel <= 15) experienceFromLevels = currentLevel * 17;
	    else if(currentLevel <= 30) experienceFromLevels = (int) ((1.5 * currentLevel * currentLevel) - (29.5 * currentLevel) + 360);
	    else experienceFromLevels = (int) ((3.5 * currentLevel * currentLevel) - (151.5 * currentLevel) + 2220);

	    if(currentLevel <= 14) experienceNeededFromCurrentLevelToNext = 17;
	    else if(currentLevel <= 29) experienceNeededFromCurrentLevelToNext = (3 * currentLevel) - 28;
	    else experienceNeededFromCurrentLevelToNext = (7 * currentLevel) - 148;

	    return experienceFromLevels + ((int) (experienceTowardsNextLevel * experienceNeededFromCurrentLevelToNext));
	}

	/** Removes the specified amount of experience from the given player.
	 * @param player - The player to set
	 * @param amount - The amount to remove from the player */
	public void removeExperienceFromPocket(Player player, int amount) {
		int currentExp = this.getTotalExperience(player);
		player.setLevel(0);
		player.setExp(0F);
		player.setTotalExperience(0);
		if(currentExp - amount >= 0) player.giveExp(currentExp - amount);
	}

	/** Adds experience to the player's experience on hand.
	 * @param player - The player to give experience to
	 * @param amount - The amount to give to the player */
	public void addExperienceToPocket(Player player, int amount) {
		player.giveExp(amount);
	}

	/** Sets a player's bank experience balance to the specified integer of data.
	 * @param uuid - The UUID of the player to change the bank balance
	 * @param newBalance - The new balance to set
	 * @return An {@link Object}[] where the first index [0] defines this process's success and
	 * the second index [1] defines the reason for success/fail */
	public Object[] setPlayerExpBankBalance(String uuid, int newBalance) {
		boolean success = true;
		String successMsg = "UNDETERMINED";
		if(!(!this.plugin.balancesCanGoNegative && newBalance < 0)) {
			if(!(this.plugin.expBankAccountGlobalLimit < newBalance)) {
				String playerName = EPLib.uuidMasterList.getPlayerNameFromUUID(uuid);
				if(playerName.isEmpty()) return new Object[] {false, "UNKNOWN_UUID"};
				int indexInList = this.getPlayerIndexInList(uuid);
				if(indexInList != -1) {
					this.config.set("EXP_BANK_DATA." + uuid.replaceAll("-", "_"), newBalance);
					success = true;
					successMsg = "SUCCESS";
					this.saveConfigToFile();
				} else {
					this.plugin.DEBUG("&e[1]Warning! Failed to convert UUID " + "\"&f" + uuid + "&r&e" + "\" to player name for loading bank data with Vault! This results in no bank data being saved for that player...");
					success = true;
					successMsg = "SUCCESS_BUT_NO_CONFIG";
				}
				this.saveEcoDataToConfig();
			} else {
				this.plugin.DEBUG("&4newBalance(" + "\"&f" + newBalance + "&r&4" + "\") > expBankAccountGlobalLimit(" + "\"&f" + this.plugin.expBankAccountGlobalLimit + "&r&4" + "\")...");
				return new Object[] {false, "MAX"};
			}
		} else {
			this.plugin.DEBUG("&4newBalance < 0: " + "&f" + newBalance);
			return new Object[] {false, "MIN"};
		}
		return new Object[] {success, successMsg};
	}

	/** Returns the specified player's bank account experience balance.
	 * @param uuid - The string uuid of the player to check
	 * @param createIfNoData - When <b>true</b> a new balance field will be created in the config data for this uuid
	 * @return the int of the specified player's bank balance, or {@link Integer#MAX_VALUE} if data doesn't exist and
	 * the <i>createIfNoData</i> parameter is set to <b>false</b>. */
	public int getPlayerExpBankBalance(String uuid, boolean createIfNoData) {
		int rtrn = Integer.MAX_VALUE;
		Object balance = this.config.get("EXP_BANK_DATA." + uuid.replaceAll("-", "_"));
		if(balance == null && !createIfNoData) return rtrn;
		else if(balance == null) { //If balance is null, we add it to the "bank accounts list"
			this.uuidList.add(UUID.fromString(uuid));
			this.config.set("EXP_BANK_DATA." + (uuid.replaceAll("-", "_")), 0);
			this.saveConfigToFile();
			return 0;
		}
		rtrn = Integer.valueOf(balance + "");
		return rtrn;
	}

	/** Returns the specified player's bank account experience balance, creating it with 0 if missing.
	 * @param uuid - The string uuid of the player to check
	 * @return The int of the specified player's bank balance */
	public int getPlayerExpBankBalance(String uuid) {
		int rtrn = Integer.MAX_VALUE;
		Object balance = this.config.get("EXP_BANK_DATA." + uuid.replaceAll("-", "_"));
		if(balance == null) { //If balance is null, we add it to the "bank accounts list"
			this.uuidList.add(UUID.fromString(uuid));
			this.config.set("EXP_BANK_DATA." + (uuid.replaceAll("-", "_")), 0);
			this.saveConfigToFile();
			return 0;
		}
		rtrn = Integer.valueOf(balance + "");
		return rtrn;
	}

}
