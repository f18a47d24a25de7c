/*
 * Middle step of the armour chain: saves the owner's whole player inventory for givenWorld and
 * gameMode, then queues ArmourViewerUpdateTask so other viewers are redrawn only after the save
 * call returns. outer is the ArmourUpdateTask that queued it.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;

class SaveArmourTask implements Runnable {
	final ArmourUpdateTask outer;
	private final Player owner;
	private final World givenWorld;
	private final GameMode gameMode;
	private final String invTitle;
	
	SaveArmourTask(ArmourUpdateTask outer, Player owner, World givenWorld, GameMode gameMode, String invTitle) {
		this.outer = outer;
		this.owner = owner;
		this.givenWorld = givenWorld;
		this.gameMode = gameMode;
		this.invTitle = invTitle;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Saving changes made to \"" + this.owner.getName() + "\"'s armour inventory.");
		InventoryClass.savePlayerInventory(this.owner, this.givenWorld, this.gameMode);
		Main.scheduler.runTask(InventoryClass.plugin, new ArmourViewerUpdateTask(this, this.invTitle, this.owner));
	}
}
