/* Stand-in for Vault's API: only the members that the plug-ins call. */
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/** Asks the player itself whether it has a permission. */
public class Permission {
	public boolean has(Player player, String permission) {
		return player.hasPermission(permission);
	}
}
