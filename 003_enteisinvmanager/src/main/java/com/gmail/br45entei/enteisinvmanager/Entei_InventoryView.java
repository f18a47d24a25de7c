/*
 * Wraps an InventoryView with a World and builds an Entei_Inventory for its top and bottom
 * inventories, both given that world.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.World;
import org.bukkit.inventory.InventoryView;

public class Entei_InventoryView {
	public InventoryView view;
	private World world;
	public Entei_Inventory topInv;
	public Entei_Inventory bottomInv;
	private Entei_InventoryView() {

	}
	public Entei_InventoryView(final InventoryView view, final World world) {
		this();
		this.view = view;
		// The world must be set first because the wrappers read it; later setWorld calls do not
		// change theirs.
		setWorld(world);
		this.topInv = new Entei_Inventory(this.view.getTopInventory(), getWorld());
		this.bottomInv = new Entei_Inventory(this.view.getBottomInventory(), getWorld());
	}
	public World getWorld() {
		return world;
	}
	public void setWorld(final World newWorld) {
		this.world = newWorld;
	}
}
