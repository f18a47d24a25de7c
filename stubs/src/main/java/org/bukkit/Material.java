/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264), DIAMOND_SWORD(276), DIAMOND_HELMET(310), SIGN(323);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return this.id;
	}
}
