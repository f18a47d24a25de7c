/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

/** An economy plug-in's part: player accounts by name, kept in memory. */
public class MemoryEconomy implements Economy {
	private final Map<String, Double> accounts = new HashMap<String, Double>();

	@Override
	public boolean hasAccount(String playerName) {
		return this.accounts.containsKey(playerName.toLowerCase());
	}

	@Override
	public boolean createPlayerAccount(String playerName) {
		return this.accounts.putIfAbsent(playerName.toLowerCase(), Double.valueOf(0)) == null;
	}

	@Override
	public double getBalance(String playerName) {
		return this.accounts.getOrDefault(playerName.toLowerCase(), Double.valueOf(0)).doubleValue();
	}

	@Override
	public EconomyResponse depositPlayer(String playerName, double amount) {
		return this.change(playerName, amount);
	}

	/** Refuses to take more than the account holds. */
	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		return this.change(playerName, -amount);
	}

	private EconomyResponse change(String playerName, double amount) {
		double balance = this.getBalance(playerName);
		if(!this.hasAccount(playerName)) return new EconomyResponse(balance, ResponseType.FAILURE);
		if(balance + amount < 0) return new EconomyResponse(balance, ResponseType.FAILURE);
		this.accounts.put(playerName.toLowerCase(), Double.valueOf(balance + amount));
		return new EconomyResponse(balance + amount, ResponseType.SUCCESS);
	}
}
