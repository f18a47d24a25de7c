/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
