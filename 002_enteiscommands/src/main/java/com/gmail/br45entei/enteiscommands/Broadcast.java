/*
 * Sends one line of the broadcast message file per call, stepping through the file in order and
 * wrapping back to its start. broadcastMessage keeps its place in the static currentLine and skips
 * that many lines. It sends the next line to every online player, unless userManagedBroadcast is
 * set or nobody is online. It then counts the file's lines to advance or wrap the index. The
 * colour fields copy EPLib's values when the class loads.
 */
package com.gmail.br45entei.enteiscommands;

import com.gmail.br45entei.enteispluginlib.EPLib;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Broadcast extends JavaPlugin implements Listener {
	
	/**
	 * Zero-based index of the line the next broadcastMessage call sends; it is shared across calls
	 * and kept only in memory.
	 */
	public static int                currentLine            = 0;
	public static int                tid                    = 0;
	public static int                running                = 0;
	public static int                numplayers             = 0;
	public static long               interval               = 90L;
	public static int                started                = 0;
	public static boolean            sentOffStatusMsg       = false;
	public static boolean            sentOnStatusMsg        = false;
	// PluginWideGlobalVariables
	public static String             rwhite                 = EPLib.rwhite;
	public static ChatColor          aqua                   = EPLib.aqua;
	public static ChatColor          black                  = EPLib.black;
	public static ChatColor          blue                   = EPLib.blue;
	public static ChatColor          bold                   = EPLib.bold;
	public static ChatColor          daqua                  = EPLib.daqua;
	public static ChatColor          dblue                  = EPLib.dblue;
	public static ChatColor          dgray                  = EPLib.dgray;
	public static ChatColor          dgreen                 = EPLib.dgreen;
	public static ChatColor          dpurple                = EPLib.dpurple;
	public static ChatColor          dred                   = EPLib.dred;
	public static ChatColor          gold                   = EPLib.gold;
	public static ChatColor          gray                   = EPLib.gray;
	public static ChatColor          green                  = EPLib.green;
	public static ChatColor          italic                 = EPLib.italic;
	public static ChatColor          lpurple                = EPLib.lpurple;
	public static ChatColor          magic                  = EPLib.magic;
	public static ChatColor          red                    = EPLib.red;
	public static ChatColor          reset                  = EPLib.reset;
	public static ChatColor          striken                = EPLib.striken;
	public static ChatColor          underline              = EPLib.underline;
	public static ChatColor          white                  = EPLib.white;
	public static ChatColor          yellow                 = EPLib.yellow;
	/**
	 * When true, broadcastMessage sends nothing but still advances currentLine, so the rotation
	 * keeps moving.
	 */
	public static boolean            userManagedBroadcast   = false;
	
	
	public static void broadcastMessage() throws Exception {
		numplayers=Bukkit.getOnlinePlayers().length;
		final FileInputStream fs = new FileInputStream(MainCommandClass.msgFile);
	    final BufferedReader br = new BufferedReader(new InputStreamReader(fs));
	    // Discards the lines before currentLine so the next readLine returns the target line; if
	    // the file has shrunk, readLine returns null there instead.
	    for (int i = 0; i < currentLine; i++) {
	      br.readLine();
	    }
	    // A line is read only inside this branch, yet currentLine advances below either way, so
	    // lines that come due while no one is online are skipped.
	    if (!userManagedBroadcast && !(numplayers<1)) {
	    	// Both EPLib.logChats and the plugin's enableChatLogging must be true to send through
	    	// MainCommandClass.broadcastMsg; otherwise the raw line has its colour codes converted
	    	// and goes straight to the server broadcast.
	    	if(EPLib.logChats && MainCommandClass.enableChatLogging) {
	    		MainCommandClass.broadcastMsg(br.readLine(), true);
	    	}else {
	    		Bukkit.getServer().broadcastMessage(EPLib.formatColorCodes(br.readLine()));
	    	}
	    }
	    final LineNumberReader lnr = new LineNumberReader(new FileReader(MainCommandClass.msgFile));
	    int lastLine = 0;
	    // Skipping to the end leaves getLineNumber equal to the number of lines, the last one
	    // counted whether or not it ends in a line break.
	    lnr.skip(java.lang.Long.MAX_VALUE);
	    lastLine = lnr.getLineNumber();
	    // The index wraps to 0 after the last line, whose zero-based index is one less than the
	    // counted line number, or once it has passed the end of a file that got shorter.
	    if (currentLine + 1 >= lastLine) {
	      currentLine = 0;
	    } else {
	      currentLine++;
	    }
	    fs.close();
	    br.close();
	    lnr.close();
	}
}
