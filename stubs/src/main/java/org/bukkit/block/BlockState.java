/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
	Material getType();

	Block getBlock();
}
