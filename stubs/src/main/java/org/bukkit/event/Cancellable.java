/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
