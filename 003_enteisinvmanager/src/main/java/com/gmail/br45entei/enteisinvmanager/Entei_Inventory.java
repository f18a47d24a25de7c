/*
 * Pairs a Bukkit Inventory with a World and a copy of its title taken once at construction.
 */
package com.gmail.br45entei.enteisinvmanager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Entei_Inventory {
	private String title;
	/**
	 * Runs before the constructor body and needs at least one loaded world; the public constructor
	 * then replaces it.
	 */
	private World world = Bukkit.getServer().getWorlds().get(0);
	public Inventory inv;
	private Entei_Inventory() {

	}
	public Entei_Inventory(final Inventory inv, final World world) {
		this();
		this.inv = inv;
		setTitle(this.inv.getTitle());
		setWorld(world);
	}
	public World getWorld() {
		return world;
	}
	public void setWorld(final World world) {
		this.world = world;
	}
	private void setTitle(final String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
}
