/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27, "container.chest"), PLAYER(36, "container.inventory"), CRAFTING(5, "container.crafting");

	private final int size;
	private final String title;

	InventoryType(int size, String title) {
		this.size = size;
		this.title = title;
	}

	public int getDefaultSize() {
		return this.size;
	}

	public String getDefaultTitle() {
		return this.title;
	}
}
