/* Stand-in for Vault's API: only the members that the plug-ins call. */
package net.milkbowl.vault.economy;

public interface Economy {
	boolean hasAccount(String playerName);

	boolean createPlayerAccount(String playerName);

	double getBalance(String playerName);

	EconomyResponse depositPlayer(String playerName, double amount);

	EconomyResponse withdrawPlayer(String playerName, double amount);
}
