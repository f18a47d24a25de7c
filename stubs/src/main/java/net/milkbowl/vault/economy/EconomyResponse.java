/* Stand-in for Vault's API: only the members that the plug-ins call. */
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public enum ResponseType {
		SUCCESS, FAILURE
	}

	public final double balance;
	public final ResponseType type;

	public EconomyResponse(double balance, ResponseType type) {
		this.balance = balance;
		this.type = type;
	}

	public boolean transactionSuccess() {
		return this.type == ResponseType.SUCCESS;
	}
}
