/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW;

	public String getName() {
		return name();
	}

	public static PotionEffectType getByName(String name) {
		return valueOf(name);
	}
}
