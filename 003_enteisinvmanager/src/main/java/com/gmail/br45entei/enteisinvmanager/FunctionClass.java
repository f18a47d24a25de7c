package com.gmail.br45entei.enteisinvmanager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Marks items with the player that owns them.
 */
public class FunctionClass {
	/** The start of the lore line that names an item's owner. */
	public static final String ownerLorePrefix = "Owner: ";
	
	/**
	 * While enableItemOwnership is on, gives the stack a lore line that names its owner. A stack
	 * that already names an owner keeps it unless overwriteItemOwnershipOnObtain is on. Null and
	 * AIR come back as they are.
	 */
	public static ItemStack setOwnerLore(ItemStack item, String owner) {
		if(item == null || item.getType() == Material.AIR || !Main.enableItemOwnership) {
			return item;
		}
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		int ownerLine = -1;
		for(int i = 0; i < lore.size(); i++) {
			if(lore.get(i).startsWith(ownerLorePrefix)) {
				ownerLine = i;
			}
		}
		if(ownerLine == -1) {
			lore.add(ownerLorePrefix + owner);
		} else if(Main.overwriteItemOwnershipOnObtain) {
			lore.set(ownerLine, ownerLorePrefix + owner);
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/** Marks every slot of the inventory with its owner, and returns the inventory. */
	public static Inventory setOwnerLore(Inventory inv, String owner) {
		for(int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, setOwnerLore(inv.getItem(i), owner));
		}
		return inv;
	}
}
