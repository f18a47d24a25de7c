/*
 * Pushes a stored armour inventory into the owner's own open inventory screen, then starts a
 * three-step chain on Main.scheduler: this task writes the view, SaveArmourTask saves the player's
 * inventory, and ArmourViewerUpdateTask refreshes the screens showing invTitle. Each step queues
 * the next only when it finishes, so the save never runs unless the view was actually written.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

class ArmourUpdateTask implements Runnable {
	private final Player owner;
	private final String invTitle;
	private final Inventory sourceInv;
	private final World givenWorld;
	private final GameMode gameMode;
	
	ArmourUpdateTask(Player owner, String invTitle, Inventory sourceInv, World givenWorld, GameMode gameMode) {
		this.owner = owner;
		this.invTitle = invTitle;
		this.sourceInv = sourceInv;
		this.givenWorld = givenWorld;
		this.gameMode = gameMode;
	}
	
	@Override
	public void run() {
		Main.DEBUG("------------- Updating \""+this.owner.getName()+"\"'s opened view of the inventory \""+this.invTitle+"\"...");
		if(owner.getOpenInventory().getTitle().equals("container.crafting")) {// Finds the player's armour inventory.
			if(owner.getOpenInventory().getTopInventory().getSize()==5) {// Verifies the player's armour inventory.
				// View raw slots 0–4 belong to the 5-slot top inventory, so slots 5–8 fall in the
				// player's armour area. Source indices run backwards: index 3 goes to slot 5 and
				// index 0 goes to slot 8. Each item is given the owner's name as lore first.
				owner.getOpenInventory().setItem(5, FunctionClass.setOwnerLore(this.sourceInv.getItem(3), this.owner.getName()));
				owner.getOpenInventory().setItem(6, FunctionClass.setOwnerLore(this.sourceInv.getItem(2), this.owner.getName()));
				owner.getOpenInventory().setItem(7, FunctionClass.setOwnerLore(this.sourceInv.getItem(1), this.owner.getName()));
				owner.getOpenInventory().setItem(8, FunctionClass.setOwnerLore(this.sourceInv.getItem(0), this.owner.getName()));
				Main.DEBUG("---------------------------- \"&f"+this.owner.getName()+"&r\"'s armour inventory should have updated.");
				Main.scheduler.runTask(InventoryClass.plugin, new SaveArmourTask(this, this.owner, this.givenWorld, this.gameMode, this.invTitle));
			} else {// Their inventory does not have a size of 5.
				Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getTopInventory().getSize()'&f == " + owner.getOpenInventory().getTopInventory().getSize());
			}
		} else {// Their armour inventory isn't the one opened.
			Main.DEBUG("&f---------------------------- &c'owner.getOpenInventory().getTitle()'&f == " + owner.getOpenInventory().getTitle());
		}
	}
}
