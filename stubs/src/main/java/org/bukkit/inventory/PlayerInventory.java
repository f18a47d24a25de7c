/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
	/** The armour, boots first and helmet last. */
	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);

	@Override
	HumanEntity getHolder();
}
