/*
 * Drives the bank plugin end to end through a Console server built in a temporary folder. Each
 * test calls start to load the plugin and its library from their build folders. It then feeds the
 * Console text commands such as join, sign, click and tick, and checks balances through the
 * plugin's EcoUtil and the library's economy. Chat is read back from each player's message list,
 * and console output from the captured stream. Calling start again after stopping the server
 * reloads the plugin from the same data folder.
 */
package com.gmail.br45entei.enteisbankplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gmail.br45entei.enteispluginlib.EPLib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.Console;
import standin.server.StandInPlayer;
import standin.server.StandInWorld;

public class BankTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Captures everything the Console prints, so a test can search it for messages such as the
	 * invalid-config warning.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;
	private Main plugin;

	/**
	 * Builds a fresh server over the temporary folder with both modules' compiled classes and
	 * fetches the plugin by its registered name; a second call sees whatever files the first run
	 * left.
	 */
	private void start() throws Exception {
		this.console = new Console(this.folder.getRoot(), Arrays.asList(new File("../004_enteispluginlib/target/classes"), new File("target/classes")), new PrintStream(this.out));
		this.plugin = (Main) this.console.server.getPluginManager().getPlugin("EnteisBankPlugin");
	}

	/**
	 * Resolves a path inside the plugin's data folder; data("") is the folder itself, which tests
	 * create before writing files into it.
	 */
	private File data(String name) {
		return new File(this.folder.getRoot(), "plugins/EnteisBankPlugin/" + name);
	}

	private void run(String... lines) {
		for(String line : lines) this.console.run(line);
	}

	private String uuid(String name) {
		return this.console.server.player(name).getUniqueId().toString();
	}

	/**
	 * Joins a player's last count messages with newlines and strips colour codes; Math.max keeps
	 * the sublist valid when fewer than count exist.
	 */
	private String lastMessages(String name, int count) {
		java.util.List<String> messages = this.console.server.player(name).messages;
		return EPLib.stripColorCodes(String.join("\n", messages.subList(Math.max(0, messages.size() - count), messages.size())));
	}

	@Test
	public void startWritesAndLoadsItsFiles() throws Exception {
		this.start();
		assertTrue(this.plugin.isEnabled());
		assertTrue(this.data("config.yml").isFile());
		assertTrue(this.data("Bank_Data/BANK_DATA.yml").isFile());
		assertTrue(this.data("Bank_Data/interests.yml").isFile());
		assertTrue(Main.YamlsAreLoaded);
		assertEquals("1.0", Main.configVersion);
		// The vip rate of 0.02 comes from the interests file written at first start.
		assertEquals(0.02, this.plugin.ecoUtil.getInterestRateForRank("ebp.interest.vip"), 0);
	}

	@Test
	public void aConfigWithoutVersionDisablesThePlugin() throws Exception {
		this.data("").mkdirs();
		// A config without a version is rejected at load time, which disables the plugin and
		// leaves Main.enabled false, so onDisable saves nothing.
		Files.write(this.data("config.yml").toPath(), "bankName: Bank\n".getBytes());
		this.start();
		assertFalse(this.plugin.isEnabled());
		assertFalse(Main.enabled);
		assertTrue(this.out.toString().contains("Invalid configuration settings detected!"));
	}

	@Test
	public void unreadableBankDataDisablesThePluginAndIsNotSavedOver() throws Exception {
		this.data("Bank_Data").mkdirs();
		// The flow sequence "[1" is never closed, so the YAML cannot be parsed; joining, quitting
		// and stopping must then leave the file exactly as written.
		Files.write(this.data("Bank_Data/BANK_DATA.yml").toPath(), "BANK_DATA:\n  abc: [1\n".getBytes());
		this.start();
		assertFalse(this.plugin.isEnabled());
		this.run("join Alice", "quit Alice");
		this.console.server.stop();
		assertEquals("BANK_DATA:\n  abc: [1\n", new String(Files.readAllBytes(this.data("Bank_Data/BANK_DATA.yml").toPath())));
	}

	@Test
	public void firstJoinOpensAccountsThatQuitSavesAndARestartKeeps() throws Exception {
		this.start();
		this.run("join Alice");
		// Pocket and bank both open at the starting balance of 100 on first join, and the
		// experience bank opens empty.
		assertEquals(100.0, EPLib.eco.getBalance("Alice"), 0);
		assertEquals(100.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Alice"), false), 0);
		assertEquals(0, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Alice"), false));
		// Deleting Alice's experience entry, keyed by her UUID with dashes turned into
		// underscores, checks that a missing entry later loads as 0.
		this.plugin.ecoUtil.config.set("EXP_BANK_DATA." + this.uuid("Alice").replace('-', '_'), null);
		assertTrue(this.plugin.ecoUtil.saveEcoDataToConfig());
		this.plugin.ecoUtil.setPlayerBankBalance(this.uuid("Alice"), 250.0);
		this.run("quit Alice");
		assertTrue(new String(Files.readAllBytes(this.data("Bank_Data/BANK_DATA.yml").toPath())).contains("250.0"));
		this.console.server.stop();

		// The second start reads the same data folder, so the 250 saved on quit must come back.
		this.start();
		assertEquals(250.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Alice"), false), 0);
		assertEquals(0, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Alice"), false));
	}

	@Test
	public void bankSignsNeedThePermissionAndAValidAmount() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "perm Alice ebp.createsigns");
		// Sign lines are split on "|": header, action, amount and an empty fourth line; the
		// lowercase "deposit" comes back as "Deposit".
		this.run("sign Alice 1 64 1 [Bank]|deposit|10|");
		Sign sign = (Sign) this.console.server.getWorlds().get(0).getBlockAt(1, 64, 1).getState();
		assertEquals("[Bank]", EPLib.stripColorCodes(sign.getLine(0)));
		assertEquals("Deposit", sign.getLine(1));
		assertEquals("[EnteisBank] Sign created successfully!", this.lastMessages("Alice", 1));

		this.run("sign Alice 2 64 2 [Bank]|Withdraw|ten|", "sign Alice 3 64 3 [Bank]|Withdraw|0.5|");
		assertEquals(Material.AIR, this.console.server.getWorlds().get(0).getBlockAt(2, 64, 2).getType());
		assertTrue(this.lastMessages("Alice", 2).contains("invalid amount(\"ten\")"));
		assertTrue(this.lastMessages("Alice", 1).contains("amount less than 1 (\"0.5\")"));

		// Bob lacks ebp.createsigns, so his sign must vanish and drop exactly one item.
		StandInWorld world = (StandInWorld) this.console.server.getWorlds().get(0);
		int dropped = world.droppedItems.size();
		this.run("sign Bob 4 64 4 [Bank]|Balance||");
		assertEquals(Material.AIR, world.getBlockAt(4, 64, 4).getType());
		assertEquals(dropped + 1, world.droppedItems.size());

		this.run("click Bob left 1 64 1");
		assertTrue(this.lastMessages("Bob", 1).contains("You do not have permission to break bank signs!"));
		this.run("click Alice left 1 64 1");
		assertTrue(this.lastMessages("Alice", 1).contains("Sign unregistered successfully."));
	}

	@Test
	public void rightClickingSignsMovesMoneyAndExperience() throws Exception {
		this.start();
		this.run("join Alice", "op Alice", "join Bob");
		this.run("sign Alice 1 64 1 [Bank]|Deposit|60|", "sign Alice 2 64 2 [Bank]|Withdraw|All|", "sign Alice 3 64 3 [Bank]|Balance||");
		this.run("sign Alice 4 64 4 [Bank]|DepositXP|20|", "sign Alice 5 64 5 [Bank]|WithdrawXP|15|", "sign Alice 6 64 6 [Bank]|Withdraw|10|");
		// Bob starts with 100 in the pocket and 100 in the bank, so depositing 60 leaves 40 and
		// 160.
		this.run("click Bob right 1 64 1");
		assertEquals(40.0, EPLib.eco.getBalance("Bob"), 0);
		assertEquals(160.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Bob")), 0);
		// A second click within one second hits the cooldown; each tick 20 below waits out that
		// second.
		this.run("click Bob right 1 64 1");
		assertTrue(this.lastMessages("Bob", 1).contains("Please wait 1.0 more second"));
		this.run("tick 20", "click Bob right 1 64 1");
		assertTrue(this.lastMessages("Bob", 2).contains("You do not have enough money in your pocket!"));
		assertEquals(40.0, EPLib.eco.getBalance("Bob"), 0);
		// With the limit at 100, below Bob's 160, even a withdrawal of 10 is refused.
		this.plugin.bankAccountGlobalLimit = 100;
		this.run("tick 20", "click Bob right 6 64 6");
		assertTrue(this.lastMessages("Bob", 3).contains("You have too much money in the bank!"));
		assertEquals(40.0, EPLib.eco.getBalance("Bob"), 0);

		// Withdraw All moves the whole 160 to the pocket: 40 + 160 = 200.
		this.run("tick 20", "click Bob right 2 64 2");
		assertEquals(200.0, EPLib.eco.getBalance("Bob"), 0);
		assertEquals(0.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Bob")), 0);
		this.plugin.bankAccountGlobalLimit = 50;
		this.run("tick 20", "click Bob right 1 64 1");
		assertTrue(this.lastMessages("Bob", 3).contains("Your bank account is too full to deposit that much!"));
		this.run("tick 20", "click Bob right 3 64 3");
		assertTrue(this.lastMessages("Bob", 1).contains("You haven't deposited anything into the bank yet!"));

		// With 30 experience, depositing 20 leaves 10 on hand, so the next deposit of 20 fails.
		this.run("exp Bob 30", "tick 20", "click Bob right 4 64 4");
		StandInPlayer bob = this.console.server.player("Bob");
		assertEquals(10, this.plugin.ecoUtil.getTotalExperience(bob));
		assertEquals(20, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Bob")));
		this.run("tick 20", "click Bob right 4 64 4");
		assertTrue(this.lastMessages("Bob", 2).contains("You do not have enough experience on hand!"));
		// The first withdrawal of 15 takes the bank from 20 to 5 and the hand from 10 to 25; the
		// second is refused.
		this.run("tick 20", "click Bob right 5 64 5", "tick 20", "click Bob right 5 64 5");
		assertEquals(25, this.plugin.ecoUtil.getTotalExperience(bob));
		assertEquals(5, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Bob")));
		assertTrue(this.lastMessages("Bob", 3).contains("You do not have enough experience in the bank!"));
		this.run("tick 20", "click Bob right 3 64 3");
		assertTrue(this.lastMessages("Bob", 4).contains("Your experience bank account has 5 in it;"));
	}

	@Test
	public void interestGrowsBalancesWithinTheLimitsAndTheLeftoverGoesToThePocket() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "quit Bob");
		// Alice stays online and Bob offline, so rates 0.01 and 0.005 apply; the 150 limit is
		// above every result.
		this.plugin.ecoUtil.setPlayerExpBankBalance(this.uuid("Alice"), 200);
		this.plugin.ecoUtil.setPlayerExpBankBalance(this.uuid("Bob"), 200);
		this.plugin.bankAccountGlobalLimit = 150;
		// 12000 ticks are the 600-second delay: Alice 100 * 1.01 = 101 and 200 * 1.01 = 202; Bob
		// 100 * 1.005 = 100.5 and 200 becomes 201.
		this.run("tick 12000");
		assertEquals(101.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Alice")), 0);
		assertEquals(202, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Alice")));
		assertEquals(100.5, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Bob")), 0);
		assertEquals(201, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Bob")));

		// With the limits at or below the balances, the bank amounts stay and interest goes to the
		// pocket: Alice 100 + 101 * 0.01 = 101.01, Bob 100 + 100.5 * 0.005 = 100.5025, and Alice's
		// experience arrives as 3 on hand.
		this.plugin.bankAccountGlobalLimit = 100.5;
		this.plugin.expBankAccountGlobalLimit = 202;
		this.run("tick 12000");
		assertEquals(101.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Alice")), 0);
		assertEquals(101.01, EPLib.eco.getBalance("Alice"), 0.001);
		assertEquals(202, this.plugin.ecoUtil.getPlayerExpBankBalance(this.uuid("Alice")));
		assertEquals(3, this.plugin.ecoUtil.getTotalExperience(this.console.server.player("Alice")));
		assertTrue(this.lastMessages("Alice", 2).contains("Old experience on hand: 0;\nNew experience on hand: 3"));
		assertEquals(100.5, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Bob")), 0);
		assertEquals(100.5025, EPLib.eco.getBalance("Bob"), 0.00001);
	}

	@Test
	public void theBestRankRateOfThePlayersPermissionsApplies() throws Exception {
		this.data("Bank_Data").mkdirs();
		// Keys use underscores for the dots of permission names; vip has money and experience
		// rates, gold only a money rate.
		Files.write(this.data("Bank_Data/interests.yml").toPath(), "interests:\n  ebp_interest_vip: 0.02\n  ebp_interest_gold: 0.05\nexp_interests:\n  ebp_interest_vip: 0.03\n".getBytes());
		this.start();
		// Alice gets the vip rate instead of the default: 100 * 1.02 = 102.
		this.run("join Alice", "perm Alice ebp.interest.vip", "join Bob", "tick 12000");
		StandInPlayer alice = this.console.server.player("Alice");
		assertEquals(102.0, this.plugin.ecoUtil.getPlayerBankBalance(this.uuid("Alice")), 0);
		assertEquals(0.02, this.plugin.ecoUtil.getRankInterestRateForPlayer(alice, true), 0);
		assertEquals(0.03, this.plugin.ecoUtil.getRankInterestRateForPlayer(alice, false), 0);
		// Holding both ranks, the higher rate of 0.05 wins; Bob holds no rank and gets 0.
		this.run("perm Alice ebp.interest.gold");
		assertEquals(0.05, this.plugin.ecoUtil.getRankInterestRateForPlayer(alice, true), 0);
		assertEquals(0.0, this.plugin.ecoUtil.getRankInterestRateForPlayer(this.console.server.player("Bob"), true), 0);
	}

	@Test
	public void topListsAndTheTimeLeft() throws Exception {
		this.start();
		int secondsLeft = this.plugin.ecoUtil.getTimeInSecondsBeforeInterestTaskRepeats();
		// The interest task starts with the plugin, so the time left lies between 1 and 600
		// seconds.
		assertTrue(secondsLeft + " seconds left", secondsLeft > 0 && secondsLeft <= 600);
		this.run("join Alice", "join Bob");
		this.plugin.ecoUtil.setPlayerBankBalance(this.uuid("Bob"), 300.0);
		this.plugin.ecoUtil.setPlayerExpBankBalance(this.uuid("Alice"), 7);
		assertEquals(Arrays.asList("#1: Bob with $300.0", "#2: Alice with $100.0"), this.strip(this.plugin.ecoUtil.getTopList("bank", 10)));
		assertEquals(Arrays.asList("#1: Alice with 7 experience", "#2: Bob with 0 experience"), this.strip(this.plugin.ecoUtil.getTopList("BankXP", 10)));
		// An unknown list type must throw, naming the type in quotes.
		try {
			this.plugin.ecoUtil.getTopList("pocket", 10);
			throw new AssertionError("an unknown type was accepted");
		} catch(IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("\"pocket\""));
		}
		// Right after a full period the countdown is back at 600 seconds; a negative input is
		// formatted by its magnitude.
		this.run("tick 12000");
		assertEquals("0:10:00", this.plugin.ecoUtil.getRemainingTimeBeforeInterestApplied());
		assertEquals("0:01:00", this.plugin.ecoUtil.secondsToHourMinuteSecondFormat(60));
		assertEquals("1:00:00", this.plugin.ecoUtil.secondsToHourMinuteSecondFormat(3600));
		assertEquals("1:01:01", this.plugin.ecoUtil.secondsToHourMinuteSecondFormat(-3661));
	}

	/**
	 * Strips colour codes in place and returns the same list, so it compares directly with plain
	 * strings.
	 */
	private java.util.List<String> strip(java.util.List<String> list) {
		list.replaceAll(EPLib::stripColorCodes);
		return list;
	}
}
