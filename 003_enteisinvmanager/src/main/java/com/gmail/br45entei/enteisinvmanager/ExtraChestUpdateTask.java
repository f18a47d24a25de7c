/*
 * Copies a stored extra chest inventory into the owner's open chest screen, then queues
 * SaveExtraChestTask, which saves and in turn queues ExtraChestViewerUpdateTask. The chain starts
 * only when the screen matches, so a player who closed or switched screens gets neither the copy
 * nor the save.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

class ExtraChestUpdateTask implements Runnable {
	private final Player owner;
	private final String invTitle;
	private final Inventory sourceInv;
	private final World givenWorld;
	private final GameMode gameMode;
	
	ExtraChestUpdateTask(Player owner, String invTitle, Inventory sourceInv, World givenWorld, GameMode gameMode) {
		this.owner = owner;
		this.invTitle = invTitle;
		this.sourceInv = sourceInv;
		this.givenWorld = givenWorld;
		this.gameMode = gameMode;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Updating \""+this.owner.getName()+"\"'s opened view of the extra chest inventory \""+this.invTitle+"\"...");
		// The top inventory's title must equal invTitle and it must have 54 slots (six rows of
		// nine); any other screen only produces a debug line.
		if(this.owner.getOpenInventory().getTopInventory().getTitle().equals(this.invTitle)) {
			if(this.owner.getOpenInventory().getTopInventory().getSize()==54) {
				// The whole contents array is replaced with sourceInv's contents after the owner's
				// name has been set on them as lore.
				this.owner.getOpenInventory().getTopInventory().setContents(FunctionClass.setOwnerLore(this.sourceInv, this.owner.getName()).getContents());
				Main.DEBUG("---------------------------- \""+this.owner.getName()+"\"'s extra chest inventory should have updated.");
				Main.scheduler.runTask(InventoryClass.plugin, new SaveExtraChestTask(this, this.owner, this.givenWorld, this.gameMode, this.sourceInv, this.invTitle));
			} else {
				Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getTopInventory().getSize()'&f == " + this.owner.getOpenInventory().getTopInventory().getSize());
			}
		} else {
			Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getTitle()'&f == " + this.owner.getOpenInventory().getTitle());
		}
	}
}
