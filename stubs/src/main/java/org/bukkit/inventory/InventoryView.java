/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** A screen open for a player: the top inventory over the player's own. */
public class InventoryView {
	private final Inventory top;
	private final HumanEntity player;

	public InventoryView(Inventory top, HumanEntity player) {
		this.top = top;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return this.top;
	}

	public Inventory getBottomInventory() {
		return this.player.getInventory();
	}

	public HumanEntity getPlayer() {
		return this.player;
	}

	public String getTitle() {
		return this.top.getTitle();
	}

	/** Raw slots count the top inventory first, then the player's 36; in the crafting view 5 to 8
	 * are the armour, helmet first, and the player's slots follow from 9. */
	public void setItem(int rawSlot, ItemStack item) {
		int topSize = this.top.getSize();
		if(rawSlot < topSize) {
			this.top.setItem(rawSlot, item);
		} else if(topSize == 5 && rawSlot < 9) {
			ItemStack[] armour = this.player.getInventory().getArmorContents();
			armour[8 - rawSlot] = item;
			this.player.getInventory().setArmorContents(armour);
		} else {
			this.getBottomInventory().setItem(rawSlot - (topSize == 5 ? 9 : topSize), item);
		}
	}
}
