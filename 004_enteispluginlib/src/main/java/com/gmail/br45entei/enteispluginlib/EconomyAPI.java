package com.gmail.br45entei.enteispluginlib;

public class EconomyAPI {
	public EPLib plugin;
	
	/** Constructor for the EconomyAPI */
	public EconomyAPI(EPLib plugin) {
		// Every method dereferences plugin.econ on each call, so that field must be set before any
		// method here is used.
		this.plugin = plugin;
	}
	
	/** Does the specified player have an economy account?
	 * 
	 * @param playerName The name of the player to be searched for.
	 * @return True if the specified player has an economy account. */
	public boolean hasAccount(String playerName) {
		return this.plugin.econ.hasAccount(playerName);
	}
	
	/** This will try to create an economy account for the specified player.
	 * 
	 * @param playerName The name of the player to create an account for
	 * @return True if the account was created successfully */
	public boolean createAccount(String playerName) {
		return this.plugin.econ.createPlayerAccount(playerName);
	}
	
	/** This will retrieve the balance of the specified player's account
	 * 
	 * @param playerName The name of the player to retrieve the balance from
	 * @return The balance of the specified player */
	public double getBalance(String playerName) {
		return this.plugin.econ.getBalance(playerName);
	}
	
	/** This will deposit the specified amount of money into the player's
	 * account.
	 * 
	 * @param playerName The name of the player to deposit money into.
	 * @param amtToAdd The amount of money to deposit into the player's
	 *            account.
	 * @return True if the deposit was successful */
	public boolean deposit(String playerName, double amtToAdd) {
		// Only the success flag is returned. The response's resulting balance and any error text
		// are dropped, so a false result gives callers no reason.
		return this.plugin.econ.depositPlayer(playerName, amtToAdd).transactionSuccess();
	}
	
	/** This will withdraw money from the player's account.
	 * 
	 * @param playerName The name of the player to withdraw money from.
	 * @param amtToSubtract The amount of money to withdraw from the player's
	 *            account.
	 * @return True if the withdraw was successful */
	public boolean withdraw(String playerName, double amtToSubtract) {
		// A false result here can mean a refused withdrawal, with no cause passed back to the
		// caller.
		return this.plugin.econ.withdrawPlayer(playerName, amtToSubtract).transactionSuccess();
	}
}
