/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
