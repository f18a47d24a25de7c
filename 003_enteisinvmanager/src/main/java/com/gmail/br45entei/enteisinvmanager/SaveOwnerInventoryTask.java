/*
 * Middle step of the owner inventory chain: saves the owner's inventory for givenWorld, then
 * queues ViewerScreensUpdateTask to redraw other open views of invTitle.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;

class SaveOwnerInventoryTask implements Runnable {
	final OwnerInventoryUpdateTask outer;
	private final GameMode gameMode;
	private final Player owner;
	private final World givenWorld;
	private final String invTitle;
	
	SaveOwnerInventoryTask(OwnerInventoryUpdateTask outer, GameMode gameMode, Player owner, World givenWorld, String invTitle) {
		this.outer = outer;
		this.gameMode = gameMode;
		this.owner = owner;
		this.givenWorld = givenWorld;
		this.invTitle = invTitle;
	}
	
	@Override
	public void run() {
		// The game mode passed to the save stays null unless Main.loadByGameMode is on. This
		// matches the check OwnerInventoryUpdateTask makes before writing the live inventory.
		GameMode gamemode = null;
		if(Main.loadByGameMode) {
			gamemode = this.gameMode;
		}
		Main.DEBUG("------------- Saving changes made to \"" + this.owner.getName() + "\"'s inventory.");
		InventoryClass.savePlayerInventory(this.owner, this.givenWorld, gamemode);
		Main.scheduler.runTask(InventoryClass.plugin, new ViewerScreensUpdateTask(this, this.invTitle, this.owner));
	}
}
