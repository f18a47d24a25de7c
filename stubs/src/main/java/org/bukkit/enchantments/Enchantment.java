/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.enchantments;

/** A few enchantments; two of one group conflict, as the damage ones do. */
public enum Enchantment {
	DAMAGE_ALL("damage"), DAMAGE_UNDEAD("damage"), DURABILITY("durability");

	private final String group;

	Enchantment(String group) {
		this.group = group;
	}

	public boolean conflictsWith(Enchantment other) {
		return other != this && other.group.equals(this.group);
	}
}
