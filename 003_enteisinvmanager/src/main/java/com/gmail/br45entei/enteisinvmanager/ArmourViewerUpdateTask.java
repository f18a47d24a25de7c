/*
 * Final link of the armour chain, queued by SaveArmourTask: redraws the open screens showing
 * invTitle for the owner, passing false; outer is the task that queued it.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.entity.Player;

class ArmourViewerUpdateTask implements Runnable {
	final SaveArmourTask outer;
	private final String invTitle;
	private final Player owner;
	
	ArmourViewerUpdateTask(SaveArmourTask outer, String invTitle, Player owner) {
		this.outer = outer;
		this.invTitle = invTitle;
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Updating opened view screens of the inventory \"" + this.invTitle + "\"...");
		InventoryClass.updateViewersScreens(this.owner, this.invTitle, false);
	}
}
