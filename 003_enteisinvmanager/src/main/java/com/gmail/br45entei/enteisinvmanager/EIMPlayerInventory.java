/*
 * Adds player-inventory parts to EIMInventory: a four-entry armor list and a held-slot index from
 * 0 to 8. The stack in the held slot is read and written through the parent's getContents and
 * setContents. Every constructor runs the parent's no-arg constructor, either explicitly or
 * implicitly, so the parent's slot list, size and type start from that chest default. The size,
 * type and holder fields declared here belong to this class; the parent's getSize, getType and
 * slot list keep the parent's own values.
 */
package com.gmail.br45entei.enteisinvmanager;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// Extension of PlayerInventory class

public class EIMPlayerInventory extends EIMInventory implements PlayerInventory {

	public EIMPlayerInventory() {
		super();
		inventoryType=InventoryType.PLAYER;
		size=inventoryType.getDefaultSize();
		// addItem places each stack in the parent's first AIR slot and never grows the parent's
		// list.
		for(int i=0;i<size;++i)
			this.addItem(new ItemStack(Material.AIR));
		// Four AIR entries make indexes 0 to 3 valid for the armor getters and setters.
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		holder=null;
	}
	public EIMPlayerInventory(final String Title) {
		inventoryType=InventoryType.PLAYER;
		size=inventoryType.getDefaultSize();
		for(int i=0;i<size;++i)
			this.addItem(new ItemStack(Material.AIR));
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		holder=null;
	}
	public EIMPlayerInventory(final String Title, final Player holder) {
		inventoryType=InventoryType.PLAYER;
		size=inventoryType.getDefaultSize();
		for(int i=0;i<size;++i)
			this.addItem(new ItemStack(Material.AIR));
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	public EIMPlayerInventory(final int size, final String Title, final Player holder) {
		inventoryType=InventoryType.PLAYER;
		this.size=size;
		for(int i=0;i<this.size;++i)
			this.addItem(new ItemStack(Material.AIR));
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	public EIMPlayerInventory(final int size, final int maxStackSize, final String Title, final Player holder) {
		inventoryType=InventoryType.PLAYER;
		this.size=size;
		for(int i=0;i<this.size;++i)
			this.addItem(new ItemStack(Material.AIR));
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	public EIMPlayerInventory(final int maxStackSize, final Player holder, final ItemStack[] items) {
		inventoryType=InventoryType.PLAYER;
		size=items.length;
		// Non-AIR stacks fill the parent's free slots in order, an AIR stack leaves the first free
		// slot free, and stacks beyond the free slots are dropped.
		for(final ItemStack stack:items)
			this.addItem(stack);
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	public EIMPlayerInventory(final Player holder, final ItemStack[] items) {
		inventoryType=InventoryType.PLAYER;
		size=items.length;
		for(final ItemStack stack:items)
			this.addItem(stack);
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	public EIMPlayerInventory(final Player holder) {
		inventoryType=InventoryType.PLAYER;
		size=inventoryType.getDefaultSize();
		for(int i=0;i<size;++i)
			this.addItem(new ItemStack(Material.AIR));
		for(int i=0;i<4;++i)
			armorItems.add(new ItemStack(Material.AIR));
		this.holder=holder;
	}
	private final int size;
	private final InventoryType inventoryType;
	private Player holder;
	/**
	 * Index 0 is the helmet, 1 the chestplate, 2 the leggings and 3 the boots.
	 */
	private ArrayList<ItemStack> armorItems = new ArrayList<ItemStack>();

	@Override
	public ItemStack[] getArmorContents() {
		return armorItems.toArray(new ItemStack[armorItems.size()]);
	}
	public ItemStack getHelmet() {
		return armorItems.get(0);
	}
	public ItemStack getChestplate() {
		return armorItems.get(1);
	}
	public ItemStack getLeggings() {
		return armorItems.get(2);
	}
	public ItemStack getBoots() {
		return armorItems.get(3);
	}
	@Override
	public void setArmorContents(final ItemStack[] items) {
		// Writes from index 0: a shorter array leaves the later pieces unchanged, and a fifth
		// entry throws IndexOutOfBoundsException.
		int i = 0;
		for(final ItemStack curItem:items) {
			armorItems.set(i, curItem);
			++i;
		}
	}
	public void setHelmet(final ItemStack helmet) {
		armorItems.set(0, helmet);
	}
	public void setChestplate(final ItemStack chestplate) {
		armorItems.set(1, chestplate);
	}
	public void setLeggings(final ItemStack leggings) {
		armorItems.set(2, leggings);
	}
	public void setBoots(final ItemStack boots) {
		armorItems.set(3, boots);
	}
	public ItemStack getItemInHand() {
		// Copies all contents, then picks the held slot; the parent list needs at least nine slots
		// for every held index.
		return this.getContents()[heldItemSlot];
	}
	public void setItemInHand(final ItemStack stack) {
		// The copy has the parent list's length, so setContents accepts it and rewrites every
		// slot, including the one replaced here.
		final ItemStack[] contents = this.getContents();
		contents[heldItemSlot] = stack;
		this.setContents(contents);
	}
	private int heldItemSlot = 0;
	public int getHeldItemSlot() {
		return heldItemSlot;
	}
	public void setHeldItemSlot(final int slot) {
		// Values outside 0 to 8, such as 9 or -1, leave the held slot unchanged.
		if(slot<=8&&slot>=0)
			heldItemSlot = slot;
	}
	@Deprecated
	public int clear(final int id, final int data) {
		return 0;
	}
	@Override
	public Player getHolder() {
		return holder;
	}

}
