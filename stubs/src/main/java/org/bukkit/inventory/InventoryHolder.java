/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
