/*
 * Starts a server through the Console class with only the library's compiled classes, discarding
 * its output. The tests check the UUID list across a restart, the economy account rules, colour
 * formatting and line splitting, and the number and plural helpers. They also check that the crash
 * log appends and that changing a message needs its key.
 */
package com.gmail.br45entei.enteispluginlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.Console;
import standin.server.StandInPlayer;

public class EPLibTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Console start() throws Exception {
		return new Console(this.folder.getRoot(), Arrays.asList(new File("target/classes")), new PrintStream(new ByteArrayOutputStream()));
	}

	@Test
	public void startFindsTheEconomyAndListsJoiningPlayersAcrossARestart() throws Exception {
		Console console = this.start();
		assertTrue(console.server.getPluginManager().getPlugin("EnteisPluginLib").isEnabled());
		// Joining lists Alice, and the lookup by name ignores case.
		console.run("join Alice");
		String uuid = console.server.player("Alice").getUniqueId().toString();
		assertEquals(uuid, EPLib.uuidMasterList.getUUIDStringFromPlayerName("alice"));
		assertEquals("Alice", EPLib.uuidMasterList.getPlayerNameFromUUID(uuid));
		// Stopping saves the list, so the next start in the same folder reads Alice back as the
		// only listed player.
		console.server.stop();

		this.start();
		assertEquals("Alice", EPLib.uuidMasterList.getPlayerNameFromUUID(uuid));
		assertEquals(1, EPLib.uuidMasterList.getAllListedUUIDS().size());
		// Unlisted UUIDs and names give empty strings, not null.
		assertEquals("", EPLib.uuidMasterList.getPlayerNameFromUUID("00000000-0000-0000-0000-000000000000"));
		assertEquals("", EPLib.uuidMasterList.getUUIDStringFromPlayerName("Bob"));
	}

	@Test
	public void economyMovesMoneyInAPlayersAccountAndRefusesAnOverdraft() throws Exception {
		this.start();
		// A deposit or withdrawal succeeds only on an existing account; withdrawing 31 from 30 is
		// refused and the balance stays 30.
		assertFalse(EPLib.eco.hasAccount("Bob"));
		assertTrue(EPLib.eco.createAccount("Bob"));
		assertTrue(EPLib.eco.deposit("Bob", 50));
		assertTrue(EPLib.eco.withdraw("Bob", 20));
		assertEquals(30, EPLib.eco.getBalance("Bob"), 0);
		assertFalse(EPLib.eco.withdraw("Bob", 31));
		assertEquals(30, EPLib.eco.getBalance("Bob"), 0);
		assertFalse(EPLib.eco.deposit("NoAccount", 5));
	}

	@Test
	public void messagesAreColouredSplitAtAndZAndStripped() throws Exception {
		Console console = this.start();
		console.run("join Alice");
		StandInPlayer alice = console.server.player("Alice");
		// &z splits the message into two chat lines, &a becomes green, and &x is left as typed.
		EPLib.sendMessage(alice, "&aHello&zworld &x");
		assertEquals(Arrays.asList(ChatColor.GREEN + "Hello", "world &x"), alice.messages);
		// Stripping removes both & codes and real colour codes.
		assertEquals("Hello world", EPLib.stripColorCodes("&a&lHello " + ChatColor.RED + "world"));
		assertNull(EPLib.formatColorCodes(null));
		// Player lookup by name ignores case and gives null when nobody of that name is online.
		assertEquals(alice, EPLib.getPlayer("alice"));
		assertNull(EPLib.getPlayer("Nobody"));
	}

	@Test
	public void helpersReadNumbersAndSingularWords() {
		assertTrue(EPLib.checkIsNumber("-1.5"));
		assertFalse(EPLib.checkIsNumber("1a"));
		// null counts as not a number rather than raising an error, and only a count of 1 drops
		// the final s.
		assertFalse(EPLib.checkIsNumber(null));
		assertEquals("second", EPLib.fixPluralWord(1, "seconds"));
		assertEquals("seconds", EPLib.fixPluralWord(0, "seconds"));
	}

	@Test
	public void logCrashAppendsADatedReportToTheNamedFolder() throws Exception {
		// The folder does not exist yet; LogCrash creates it, and the second report is appended
		// after the first.
		File data = new File(this.folder.getRoot(), "data");
		FileMgmt.LogCrash(new IllegalStateException("first"), "run()", "Something failed", false, data.getPath());
		FileMgmt.LogCrash(new IllegalStateException("second"), "run()", "Again", false, data.getPath());
		String report = new String(Files.readAllBytes(new File(data, "crash-reports.txt").toPath()));
		assertTrue(report.contains("run(): Something failed"));
		assertTrue(report.contains("IllegalStateException: first"));
		assertTrue(report.contains("IllegalStateException: second"));
	}

	@Test
	public void setMessageNeedsTheKey() {
		String old = Message.NO_PERM.getMessage();
		// The change works only with the right key, and the old text is put back afterwards. A
		// wrong key throws IllegalArgumentException without changing the message.
		Message.NO_PERM.setMessage("lemme in", "changed");
		assertEquals("changed", Message.NO_PERM.getMessage());
		Message.NO_PERM.setMessage("lemme in", old);
		try {
			Message.NO_PERM.setMessage("wrong", "x");
			throw new AssertionError("a wrong key was accepted");
		} catch(IllegalArgumentException e) {
			assertEquals(old, Message.NO_PERM.getMessage());
		}
	}
}
