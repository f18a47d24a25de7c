/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory;

import java.util.ListIterator;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	void setContents(ItemStack[] items) throws IllegalArgumentException;

	String getTitle();

	InventoryType getType();

	InventoryHolder getHolder();

	ListIterator<ItemStack> iterator();
}
