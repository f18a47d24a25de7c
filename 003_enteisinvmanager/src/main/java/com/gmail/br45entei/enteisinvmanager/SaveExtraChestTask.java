/*
 * Middle step of the extra chest chain: saves the owner's player inventory and then sourceInv as
 * their extra chest, both under givenWorld and gameMode, before queuing
 * ExtraChestViewerUpdateTask.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

class SaveExtraChestTask implements Runnable {
	final ExtraChestUpdateTask outer;
	private final Player owner;
	private final World givenWorld;
	private final GameMode gameMode;
	private final Inventory sourceInv;
	private final String invTitle;
	
	SaveExtraChestTask(ExtraChestUpdateTask outer, Player owner, World givenWorld, GameMode gameMode, Inventory sourceInv, String invTitle) {
		this.outer = outer;
		this.owner = owner;
		this.givenWorld = givenWorld;
		this.gameMode = gameMode;
		this.sourceInv = sourceInv;
		this.invTitle = invTitle;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Saving changes made to \"" + this.owner.getName() + "\"'s extra chest inventory.");
		InventoryClass.savePlayerInventory(this.owner, this.givenWorld, this.gameMode);
		InventoryClass.savePlayerExtraChest(this.owner, this.sourceInv, this.givenWorld, this.gameMode);
		// Queued only after both save calls return, so viewers are redrawn after the data has been
		// written.
		Main.scheduler.runTask(InventoryClass.plugin, new ExtraChestViewerUpdateTask(this, this.invTitle, this.owner));
	}
}
