/*
 * Static helpers shared by the plugin's commands: switching a player's flight on or off with
 * permission checks and messages, remembering each player's last private-message partner and last
 * command, and parsing command words, biome names, integers and Roman numerals. Each history is a
 * pair of parallel lists, where index i of one list belongs with index i of the other. Each setter
 * appends a pair, and each getter scans for the newest pair whose player matches. A history is
 * cleared and restarted once 200 pairs have been recorded, so a lookup can miss players recorded
 * before the reset.
 */
package com.gmail.br45entei.enteiscommands;

import com.gmail.br45entei.enteispluginlib.EPLib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandMgmt {
	public static CommandMgmt plugin;
	public static String rwhite=EPLib.rwhite;
	public static ChatColor aqua=EPLib.aqua, black=EPLib.black, blue=EPLib.blue, bold=EPLib.bold, daqua=EPLib.daqua, dblue=EPLib.dblue, dgray=EPLib.dgray, dgreen=EPLib.dgreen, dpurple=EPLib.dpurple, dred=EPLib.dred, gold=EPLib.gold;
	public static ChatColor gray=EPLib.gray, green=EPLib.green, italic=EPLib.italic, lpurple=EPLib.lpurple, magic=EPLib.magic, red=EPLib.red, reset=EPLib.reset, striken=EPLib.striken, underline=EPLib.underline, white=EPLib.white, yellow=EPLib.yellow;
	/**
	 * Commands recorded by setLastPlayerCmd; the entry at each index was sent by the player named
	 * at the same index of lastPlayerCmdList.
	 */
	public static List<String> lastPlayerCmd = new ArrayList<>();
	public static List<String> lastPlayerCmdList = new ArrayList<>();
	/**
	 * Pairs recorded since the last reset of the command history; reaching 200 triggers the next
	 * reset.
	 */
	public static int lastPlayerInt = 0;
	/**
	 * Message targets, paired by index with the senders in lastPlayerPmer; lastPlayerPmInt counts
	 * these pairs as lastPlayerInt does for commands.
	 */
	public static List<Player> lastPlayerPm = new ArrayList<>();
	public static List<Player> lastPlayerPmer = new ArrayList<>();
	public static int lastPlayerPmInt = 0;
	
	/**
	 * Returns false when target is null or, without override, when the target holds neither
	 * cmds.fly.fly nor cmds.*; every other path returns true after changing flight and sending
	 * messages. With override the permission check is skipped, and useAsCmd chooses whether the
	 * sender gets a confirmation or the target is told who changed the setting.
	 */
	public static boolean setFly(Player target, boolean enable, CommandSender sender, String targetName, boolean override, boolean useAsCmd)
	{
		// Messages name the sender by display name when the sender is an online player, and by the
		// sender's plain name otherwise, such as for the console.
		Player user = Bukkit.getServer().getPlayer(sender.getName()); String userName = sender.getName();
		if(user != null)
		{
			userName = user.getDisplayName();
		}
		String canfly = "";
		if(target != null)
		{
			if(override)
			{
				// A null sender or targetName ends the override path with true and no change.
				if(sender == null || targetName == null)
				{
					return true;
				}else{
					if(enable)
					{
						// Flight is granted only if not already allowed, but the messages below
						// are sent either way.
						if(target.getAllowFlight() == false)
						{
							target.setAllowFlight(true);
							// Checks the block two below the player's position; when it is air,
							// the target is set flying at once instead of only being allowed to
							// fly.
							Location loc = target.getLocation(); loc.setY(loc.getY() - 2);
							// Start flying right away if there is nothing to stand on below
							if (loc.getBlock().getType() == Material.AIR)
							{
								target.setFlying(true);
							}
							EPLib.sendConsoleMessage(MainCommandClass.pluginName + "&eDebug: TEST 456 789 123");
							
						}
					}
					else
					{
						target.setAllowFlight(false);
						EPLib.sendConsoleMessage(MainCommandClass.pluginName + "&cDebug: TEST 123 789 456");
					}
					if(useAsCmd)
					{
						if(!sender.getName().equals(target.getName()))
						{
							EPLib.sendMessage(target, MainCommandClass.pluginName + (enable ? green + "You've been granted the ability to fly by " + userName + green + "!" : yellow + "Your ability to fly has been taken away by " + userName + yellow + "."));
						}else{
							EPLib.sendMessage(sender, MainCommandClass.pluginName + green + "The command completed successfully.");
						}
					}else{
						EPLib.sendMessage(target, MainCommandClass.pluginName + green + "&2You are now able to fly at will. Double-tap space to start flying, then again to stop.");
					}
					return true;
				}
			}
			// Without override, the target's own permissions decide; the refusal sent to the
			// sender suggests the -o form of the command.
			if(!target.hasPermission("cmds.fly.fly") && !target.hasPermission("cmds.*"))
			{
				EPLib.sendMessage(sender, yellow + "'" + targetName + "' does not have permission to fly! To override this, try using: /fly " + target.getName() + " on -o");
				return false;
			}
			if(enable)
			{
				target.setAllowFlight(true);
				if(sender instanceof Player)
				{
					if(target.getName() == sender.getName())
					{
						canfly= "&2You are now able to fly at will. Double-tap space to start flying, then again to stop.";
					}else {
						canfly=userName + "&r&2 has granted you the ability to fly! Double-tap space to fly.";
						EPLib.sendMessage(sender, target.getDisplayName() + "&r&2 is now able to fly at will.");
					}
				}else if(!(sender instanceof Player))
				{
					// A non-player sender, such as the console, gets its confirmation here and the
					// method returns early, skipping the shared message to the target at the end.
					canfly= green + "You've been granted the ability to fly by " + MainCommandClass.consolePrefix + "! Double tap space to fly.";
					target.setAllowFlight(true);
					EPLib.sendMessage(target, MainCommandClass.pluginName + canfly);
					EPLib.sendMessage(sender, MainCommandClass.pluginName + green + "The command completed successfully.");
					return true;
				}
			}
			// Disabling stops active flight and then removes the ability to fly, whoever the
			// sender is.
			if(!enable)
			{
				target.setFlying(enable);
				target.setAllowFlight(enable);
				if(sender instanceof Player)
				{
					if(sender.getName() == target.getName())
					{
						canfly= yellow + "You have turned " + red + "off" + yellow + " fly mode.";
					}else {
						EPLib.sendMessage(sender, MainCommandClass.pluginName + target.getDisplayName() + red + " is no longer able to fly at will.");
						canfly=yellow + "Your ability to fly has been taken away by " + userName + yellow + ".";
					}
				}else {
					canfly=yellow + "Your ability to fly has been taken away by " + MainCommandClass.consolePrefix.trim() + rwhite + yellow + ".";
				}
			}
			// Shared final message to the target; when a player changes flight for someone else,
			// the sender was already told in the branch above.
			EPLib.sendMessage(target, MainCommandClass.pluginName + canfly);
			return true;
			}
		return false;
	}
	/**
	 * Appends the pair and returns target unchanged. Once 200 pairs are stored, the 201st call
	 * clears both lists and stores only its own pair, leaving a size of 1, so older partners are
	 * forgotten.
	 */
	public static Player setLastPlayerPm(Player chatter, Player target) {
		if(lastPlayerPmInt < 200) {
			lastPlayerPm.add(target); lastPlayerPmer.add(chatter); lastPlayerPmInt++;
		}else {
			try {
				lastPlayerPm.clear(); lastPlayerPmer.clear(); lastPlayerPmInt = 0; lastPlayerPm.add(target); lastPlayerPmer.add(chatter); lastPlayerPmInt++;
			}catch(java.lang.UnsupportedOperationException e) {
				com.gmail.br45entei.enteispluginlib.FileMgmt.LogCrash(e, "setLastPlayerPm()", "Unable to reset an internal list of player messages!", false, MainCommandClass.dataFolderName);
			}
		}
		return target;
	}
	
	/**
	 * Looks up the player most recently recorded for the given chatter by setLastPlayerPm.
	 * 
	 * @param chatter
	 *            - The name of the player to look up.
	 * 
	 * @return The recorded player, or null if none was found.
	 */
	public static Player getLastPlayerPm(String chatter) {
		Player target = null;
		int playerPMListIntPosition = 0;
		int x = 0;
		// Walks the senders with a 1-based counter and keeps the last match, so the newest pair
		// wins. For senders [A, B, A] and chatter A the position is 3, read below as
		// lastPlayerPm.get(2). Names are compared case-sensitively here, unlike in
		// getLastPlayerCmd.
		Iterator<Player> plyr = lastPlayerPmer.iterator();
		while(plyr.hasNext()) {
			x++;
			Player getPmmer = plyr.next();
			if(getPmmer.getName().equals(chatter)) {
				playerPMListIntPosition = x;
			}
		}
		String debugInfo = "\"lastPlayerPm.size()\" equals: " + lastPlayerPm.size() + "; but the int \"playerPMListIntPosition\" variable equals: " + playerPMListIntPosition + " for player \"" + chatter + "\".";
		// Position 0 means no match, so target stays null; the size check keeps the index inside
		// the target list.
		if(playerPMListIntPosition > 0) {
			if(playerPMListIntPosition <= lastPlayerPm.size()) {
				try {
					target = lastPlayerPm.get(playerPMListIntPosition-1);
				}catch(IndexOutOfBoundsException e) {
					com.gmail.br45entei.enteispluginlib.FileMgmt.LogCrash(e, "getLastPlayerPm()", debugInfo, false, MainCommandClass.dataFolderName);
				}
			}
		}
		return target;
	}
	
	/**
	 * Same append-and-reset scheme as setLastPlayerPm, keyed by player name instead of Player;
	 * returns the recorded message.
	 */
	public static String setLastPlayerCmd(String chatter, String message) {
			if(lastPlayerInt < 200) {
				lastPlayerCmd.add(message); lastPlayerCmdList.add(chatter); lastPlayerInt++;
			}else {
				try {
					lastPlayerCmd.clear(); lastPlayerCmdList.clear(); lastPlayerInt = 0; lastPlayerCmd.add(message); lastPlayerCmdList.add(chatter); lastPlayerInt++;
				}catch(java.lang.UnsupportedOperationException e) {
					com.gmail.br45entei.enteispluginlib.FileMgmt.LogCrash(e, "setLastPlayerCmd()", "Unable to reset an internal list of commands for player \"" + chatter + "\".", false, MainCommandClass.dataFolderName);
				}
			}
		return message;
	}
	
	public static String getLastPlayerCmd(String chatter) {
		String message = null;
		int playerCmdListIntPosition = 0;
		int x = 0;
		// Same newest-match scan as getLastPlayerPm but ignoring case, so chatter "ABC" matches an
		// entry recorded as "abc"; returns null when the player has no recorded command.
		Iterator<String> plyr = lastPlayerCmdList.iterator();
		while(plyr.hasNext()) {
			x++;
			String playerName = plyr.next();
			if(playerName.equalsIgnoreCase(chatter)) {
				playerCmdListIntPosition = x;
			}
		}
		String debugInfo = "\"lastPlayerCmd.size()\" equals: " + lastPlayerCmd.size() + "; but the int \"playerCmdListIntPosition\" variable equals: " + playerCmdListIntPosition + ".";
		if(playerCmdListIntPosition > 0) {
			if(playerCmdListIntPosition <= lastPlayerCmd.size()) {
				try {
					message = lastPlayerCmd.get(playerCmdListIntPosition-1);
				}catch(IndexOutOfBoundsException e) {
					com.gmail.br45entei.enteispluginlib.FileMgmt.LogCrash(e, "getLastPlayerCmd()", debugInfo, false, MainCommandClass.dataFolderName);
				}
			}
		}
		return message;
		
	}
	/**
	 * Returns the text before the first space, so "/fly bob on" gives "/fly". Input without a
	 * space, or whose first space is at index 0, comes back whole, and an empty string gives the
	 * four-letter string "null" rather than a null reference.
	 */
	public static String getCommandFromMsg(String str) {
		if(!str.isEmpty()) {
			if(str.length() == 1) {
				return str;
			}else if(str.contains(" ")){
				if(str.indexOf(" ") >= 1) {
					return str.substring(0, str.indexOf(" "));
				}else {
					return str;
				}
			}else{
				return str;
			}
		}else {
			return "null";
		}
	}
	/**
	 * Matches names case-insensitively and numbers 0 to 22 as exact strings, for example "Marsh"
	 * or "6" to SWAMPLAND. The PLAINS starting value is always overwritten: any unmatched input,
	 * such as "23" or " 6", falls through to OCEAN.
	 */
	public static Biome getBiomeFromInput(String biome) {
		Biome ebiome = Biome.PLAINS;
		if(biome.equalsIgnoreCase("ocean") || biome.equalsIgnoreCase("sea") || biome.equals("0") ) {
			ebiome = Biome.OCEAN;
		}else if(biome.equalsIgnoreCase("plain") || biome.equalsIgnoreCase("plains") || biome.equals("1")) {
			ebiome = Biome.PLAINS;
		}else if(biome.equalsIgnoreCase("desert") || biome.equals("2")) {
			ebiome = Biome.DESERT;
		}else if(biome.equalsIgnoreCase("hills") || biome.equalsIgnoreCase("extreme_hills") || biome.equals("3")) {
			ebiome = Biome.EXTREME_HILLS;
		}else if(biome.equalsIgnoreCase("forest") || biome.equalsIgnoreCase("woods") || biome.equals("4")) {
			ebiome = Biome.FOREST;
		}else if(biome.equalsIgnoreCase("taiga") || biome.equalsIgnoreCase("winter") || biome.equals("5")) {
			ebiome = Biome.TAIGA;
		}else if(biome.equalsIgnoreCase("swampland") || biome.equalsIgnoreCase("marsh") || biome.equalsIgnoreCase("swamp") || biome.equals("6")) {
			ebiome = Biome.SWAMPLAND;
		}else if(biome.equalsIgnoreCase("river") || biome.equals("7")) {
			ebiome = Biome.RIVER;
		}else if(biome.equalsIgnoreCase("hell") || biome.equalsIgnoreCase("unholy") || biome.equals("8")) {
			ebiome = Biome.HELL;
		}else if(biome.equalsIgnoreCase("sky") || biome.equalsIgnoreCase("air") || biome.equals("9")) {
			ebiome = Biome.SKY;
		}else if(biome.equalsIgnoreCase("frozen_ocean") || biome.equalsIgnoreCase("iceocean") || biome.equals("10")) {
			ebiome = Biome.FROZEN_OCEAN;
		}else if(biome.equalsIgnoreCase("frozen_river") || biome.equalsIgnoreCase("iceriver") || biome.equals("11")) {
			ebiome = Biome.FROZEN_RIVER;
		}else if(biome.equalsIgnoreCase("ice_plains") || biome.equalsIgnoreCase("winter_plains") || biome.equals("12")) {
			ebiome = Biome.ICE_PLAINS;
		}else if(biome.equalsIgnoreCase("ice_mountains") || biome.equalsIgnoreCase("winter_mountains") || biome.equals("13")) {
			ebiome = Biome.ICE_MOUNTAINS;
		}else if(biome.equalsIgnoreCase("mushroom_island") || biome.equalsIgnoreCase("mushroom") || biome.equals("14")) {
			ebiome = Biome.MUSHROOM_ISLAND;
		}else if(biome.equalsIgnoreCase("mushroom_shore") || biome.equalsIgnoreCase("mushroom_coast") || biome.equals("15")) {
			ebiome = Biome.MUSHROOM_SHORE;
		}else if(biome.equalsIgnoreCase("beach") || biome.equalsIgnoreCase("coast") || biome.equals("16")) {
			ebiome = Biome.BEACH;
		}else if(biome.equalsIgnoreCase("desert_hills") || biome.equalsIgnoreCase("sand_dunes") || biome.equals("17")) {
			ebiome = Biome.DESERT_HILLS;
		}else if(biome.equalsIgnoreCase("forest_hills") || biome.equalsIgnoreCase("woods_hills") || biome.equals("18")) {
			ebiome = Biome.FOREST_HILLS;
		}else if(biome.equalsIgnoreCase("taiga_hills") || biome.equalsIgnoreCase("winter_hills") || biome.equals("19")) {
			ebiome = Biome.TAIGA_HILLS;
		}else if(biome.equalsIgnoreCase("extreme_hills_edge") || biome.equalsIgnoreCase("small_mountains") || biome.equals("20")) {
			ebiome = Biome.SMALL_MOUNTAINS;
		}else if(biome.equalsIgnoreCase("jungle") || biome.equalsIgnoreCase("amazon") || biome.equals("21")) {
			ebiome = Biome.JUNGLE;
		}else if(biome.equalsIgnoreCase("jungle_hills") || biome.equalsIgnoreCase("amazon_hills") || biome.equals("22")) {
			ebiome = Biome.JUNGLE_HILLS;
		}else {
			ebiome = Biome.OCEAN;
		}
		
		return ebiome;
	}
	/**
	 * True only when Integer.parseInt accepts the whole string; text out of int range, such as
	 * "3000000000", or null makes parseInt throw NumberFormatException and gives false.
	 */
	public static boolean isInt(String s) {
	    try {
	        Integer.parseInt(s);
	    } catch(final NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	/**
	 * Starts true and turns false if ench conflicts, as reported by conflictsWith, with any
	 * enchantment already on item; an item with no enchantments always gives true.
	 */
	public static boolean canApplyEnchantment(ItemStack item, Enchantment ench, Map<Enchantment, Integer> enchantmentSet) {
	    boolean check = true;
	    for (Map.Entry <Enchantment,Integer> entry : item.getEnchantments().entrySet()) {
	        final Enchantment enchantment = entry.getKey();
	        if (ench.conflictsWith(enchantment)) {
	            check = false;
	        }
	    }
	    return check;
	}
	public static int getIntFromRomanNumeral(String str) {
		if(str.equals("I")) {
			return 1;
		}else if(str.equals("II")) {
			return 2;
		}else if(str.equals("III")) {
			return 3;
		}else if(str.equals("IV")) {
			return 4;
		}else if(str.equals("V")) {
			return 5;
		}else if(str.equals("VI")) {
			return 6;
		}else if(str.equals("VII")) {
			return 7;
		}else if(str.equals("VIII") || str.equals("IIX")) {
			return 8;
		}else if(str.equals("IX")) {
			return 9;
		}else if(str.equals("X")) {
			return 10;
		}else if(str.equals("XI")) {
			return 11;
		}else if(str.equals("XII")) {
			return 12;
		}else if(str.equals("XIII")) {
			return 13;
		}else if(str.equals("XIV")) {
			return 14;
		}else if(str.equals("XV")) {
			return 15;
		}else if(str.equals("XVI")) {
			return 16;
		}else if(str.equals("XVII")) {
			return 17;
		}else if(str.equals("XVIII") || str.equals("XIIX")) {
			return 18;
		}else if(str.equals("XIX")) {
			return 19;
		}else if(str.equals("XX")) {
			return 20;
		}else {
			return -1;
		}
	}
}
