/*
 * Applies a stored main inventory to a player and refreshes their own view of it, then queues
 * SaveOwnerInventoryTask, which saves and queues ViewerScreensUpdateTask. Writing the live
 * inventory and refreshing the view are separate checks, so the view refresh and the save can
 * still happen when the live inventory was left alone.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

class OwnerInventoryUpdateTask implements Runnable {
	private final Player owner;
	private final String invTitle;
	private final GameMode gameMode;
	private final World givenWorld;
	private final Inventory sourceInv;
	
	OwnerInventoryUpdateTask(Player owner, String invTitle, GameMode gameMode, World givenWorld, Inventory sourceInv) {
		this.owner = owner;
		this.invTitle = invTitle;
		this.gameMode = gameMode;
		this.givenWorld = givenWorld;
		this.sourceInv = sourceInv;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Updating \""+this.owner.getName()+"\"'s opened view of the inventory \""+this.invTitle+"\"...");
		// The live inventory is overwritten only when the player is in givenWorld and, if
		// Main.loadByGameMode is on, also in gameMode. For example, with loadByGameMode on, a
		// creative player and a survival gameMode skip this write.
		if((!Main.loadByGameMode || this.owner.getGameMode().equals(this.gameMode)) && this.owner.getWorld().equals(this.givenWorld)) {
			this.owner.getInventory().setContents(FunctionClass.setOwnerLore(this.sourceInv, this.owner.getName()).getContents());
		}
		if(owner.getOpenInventory().getBottomInventory().getTitle().equals("container.inventory")) {// Finds the player's main inventory.
			if(owner.getOpenInventory().getBottomInventory().getSize()==36) {// Verifies the player's main inventory.
				// The view is rebuilt from the player's current inventory, not from sourceInv, so
				// it shows whatever the write above left there.
				owner.getOpenInventory().getBottomInventory().setContents(FunctionClass.setOwnerLore(owner.getInventory(), this.owner.getName()).getContents());// Gives the player an updated view of their inventory.
				Main.DEBUG("---------------------------- \""+owner.getName()+"\"'s inventory should have updated.");
				Main.scheduler.runTask(InventoryClass.plugin, new SaveOwnerInventoryTask(this, this.gameMode, this.owner, this.givenWorld, this.invTitle));
			} else {// Their inventory does not have a size of 36.
				Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getBottomInventory().getSize()'&f == " + owner.getOpenInventory().getBottomInventory().getSize());
			}
		} else {// Their main inventory isn't the one opened.
			Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getBottomInventory().getTitle()'&f == " + owner.getOpenInventory().getBottomInventory().getTitle());
		}
	}
}
