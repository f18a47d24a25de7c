package com.gmail.br45entei.enteiscommands;

import com.gmail.br45entei.enteispluginlib.EPLib;
import com.gmail.br45entei.enteispluginlib.FileMgmt;
import com.gmail.br45entei.enteispluginlib.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts the rotating broadcast and offers the fly command.
 */
public class MainCommandClass extends JavaPlugin {
	public static String pluginName = "&f[&6EnteisCommands&f] ";
	/** How players see the console named. */
	public static String consolePrefix = "&5Console ";
	public static String dataFolderName = "";
	/** The broadcast messages, one a line. */
	public static File msgFile;
	public static boolean enableChatLogging = true;
	
	@Override
	public void onEnable() {
		dataFolderName = this.getDataFolder().getAbsolutePath();
		msgFile = new File(dataFolderName, "broadcastMessages.txt");
		if(!msgFile.exists()) {
			msgFile.getParentFile().mkdirs();
			FileMgmt.copy(this.getResource("broadcastMessages.txt"), msgFile, dataFolderName);
		}
		Broadcast.tid = this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				try {
					Broadcast.broadcastMessage();
				} catch(Exception e) {
					FileMgmt.LogCrash(e, "broadcastMessage()", "Unable to broadcast the next message!", false, dataFolderName);
				}
			}
		}, Broadcast.interval * 20L, Broadcast.interval * 20L);
	}
	
	/**
	 * Sends the message with its colour codes formatted to every player and, with log true, writes
	 * it without them to the chat log.
	 */
	public static void broadcastMsg(String message, boolean log) {
		Bukkit.getServer().broadcastMessage(EPLib.formatColorCodes(message));
		if(log) {
			try(PrintWriter out = new PrintWriter(new FileWriter(new File(dataFolderName, "chat.log"), true))) {
				out.println(EPLib.stripColorCodes(message));
			} catch(IOException e) {
				FileMgmt.LogCrash(e, "broadcastMsg()", "Unable to write to the chat log!", false, dataFolderName);
			}
		}
	}
	
	/**
	 * /fly [player] [on|off] [-o]: without a player the sender is the target, without on or off the
	 * target's flight is toggled, and -o overrides the target's missing permission.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player && !sender.hasPermission("cmds.fly.fly") && !sender.hasPermission("cmds.*")) {
			EPLib.sendMessage(sender, Message.NO_PERM.getMessage());
			return true;
		}
		String targetName = sender.getName();
		Boolean enable = null;
		boolean override = false;
		for(String arg : args) {
			if(arg.equalsIgnoreCase("on") || arg.equalsIgnoreCase("off")) {
				enable = Boolean.valueOf(arg.equalsIgnoreCase("on"));
			} else if(arg.equalsIgnoreCase("-o")) {
				override = true;
			} else {
				targetName = arg;
			}
		}
		Player target = EPLib.getPlayer(targetName);
		if(target == null) {
			EPLib.sendMessage(sender, pluginName + "&eThe player \"&f" + targetName + "&r&e\" is not online. Usage: /fly [player] [on|off] [-o]");
			return true;
		}
		CommandMgmt.setFly(target, enable == null ? !target.getAllowFlight() : enable.booleanValue(), sender, targetName, override, true);
		return true;
	}
}
