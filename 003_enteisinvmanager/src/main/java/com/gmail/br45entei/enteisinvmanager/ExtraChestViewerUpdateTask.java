/*
 * Last step of the extra chest chain, queued by SaveExtraChestTask after it saves: calls
 * updateViewersScreens for the owner and invTitle with false, so other open screens of that
 * inventory are redrawn.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.entity.Player;

class ExtraChestViewerUpdateTask implements Runnable {
	final SaveExtraChestTask outer;
	private final String invTitle;
	private final Player owner;
	
	ExtraChestViewerUpdateTask(SaveExtraChestTask outer, String invTitle, Player owner) {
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
