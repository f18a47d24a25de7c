/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
	private List<String> lore;

	public boolean hasLore() {
		return this.lore != null && !this.lore.isEmpty();
	}

	public List<String> getLore() {
		return this.lore == null ? null : new ArrayList<String>(this.lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public ItemMeta clone() {
		ItemMeta meta = new ItemMeta();
		meta.setLore(this.lore);
		return meta;
	}
}
