/*
 * Runs the commands plugin inside a Console server over a temporary folder and checks the rotating
 * broadcast, the fly command, the per-player history in CommandMgmt and its input parsers. Each
 * test calls start, which discards console output, then drives players with join, perm, chat and
 * tick lines and reads back the messages they received.
 */
package com.gmail.br45entei.enteiscommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gmail.br45entei.enteispluginlib.EPLib;
import com.gmail.br45entei.enteispluginlib.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.Console;
import standin.server.StandInPlayer;

public class CommandsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Console console;

	private void start() throws Exception {
		// Broadcast.currentLine is static and outlives a test in the same JVM, so it is reset
		// before each server starts.
		Broadcast.currentLine = 0;
		this.console = new Console(this.folder.getRoot(), Arrays.asList(new File("../004_enteispluginlib/target/classes"), new File("target/classes")), new PrintStream(new ByteArrayOutputStream()));
	}

	/**
	 * The latest message the player received, without colour codes.
	 */
	private String last(String name) {
		List<String> messages = this.console.server.player(name).messages;
		return EPLib.stripColorCodes(messages.get(messages.size() - 1));
	}

	@Test
	public void broadcastRotatesThroughTheMessagesFileAndLogsThem() throws Exception {
		File msgFile = new File(this.folder.getRoot(), "plugins/EnteisCommands/broadcastMessages.txt");
		this.start();
		assertTrue(msgFile.isFile());
		// The file is replaced after start, so the bundled messages play no part; "one" goes out
		// before Alice joins, so she first sees "two", and the rotation wraps after "three".
		Files.write(msgFile.toPath(), "&aone\ntwo\nthree".getBytes());
		this.console.run("tick 1800");
		this.console.run("join Alice");
		for(String expected : new String[] {"two", "three", "one", "two"}) {
			this.console.run("tick 1800");
			assertEquals(expected, this.last("Alice"));
		}
		// Each 1800-tick step yields exactly one message, and the chat log holds the same lines
		// without colour codes.
		assertEquals(4, this.console.server.player("Alice").messages.size());
		assertEquals(Arrays.asList("two", "three", "one", "two"), Files.readAllLines(new File(msgFile.getParentFile(), "chat.log").toPath()));
		// A shorter file written while the server runs is read again, and "first" arrives after
		// two more steps.
		Files.write(msgFile.toPath(), "first\nsecond\n".getBytes());
		this.console.run("tick 3600");
		assertEquals("first", this.last("Alice"));
	}

	@Test
	public void flyTurnsFlightOnAndOffForSelfAndOthers() throws Exception {
		this.start();
		this.console.run("join Alice");
		this.console.run("join Bob");
		this.console.run("perm Alice cmds.fly.fly");
		StandInPlayer alice = this.console.server.player("Alice"), bob = this.console.server.player("Bob");
		this.console.run("chat Alice /fly");
		assertTrue(alice.getAllowFlight());
		this.console.run("chat Alice /fly off");
		assertFalse(alice.getAllowFlight());

		// Bob lacks the permission, so without -o the request is refused; the reply keeps "bob" as
		// typed and suggests the online name.
		this.console.run("chat Alice /fly bob on");
		assertFalse(bob.getAllowFlight());
		assertEquals("'bob' does not have permission to fly! To override this, try using: /fly Bob on -o", this.last("Alice"));
		this.console.run("chat Alice /fly bob on -o");
		assertTrue(bob.getAllowFlight());
		assertTrue(bob.isFlying());
		// Lines without "chat" run as the console, which skips the permission check and is named
		// with consolePrefix in the notice.
		this.console.run("/fly Bob off -o");
		assertFalse(bob.getAllowFlight());
		this.console.run("/fly Alice");
		assertTrue(alice.getAllowFlight());
		assertEquals("[EnteisCommands] You've been granted the ability to fly by Console ! Double tap space to fly.", this.last("Alice"));

		this.console.run("chat Bob /fly");
		assertEquals(EPLib.stripColorCodes(Message.NO_PERM.getMessage()), this.last("Bob"));
		assertFalse(bob.getAllowFlight());
		this.console.run("chat Alice /fly Carl");
		assertTrue(this.last("Alice").contains("\"Carl\" is not online"));
	}

	@Test
	public void historyKeepsTheLatestEntryAndStartsAgainAfter200() throws Exception {
		this.start();
		this.console.run("join Alice");
		this.console.run("join Bob");
		StandInPlayer alice = this.console.server.player("Alice"), bob = this.console.server.player("Bob");
		// The last PM partner is stored under the exact name: Alice's entry is replaced by the
		// later call and the lowercase lookup finds nothing, while command lookups ignore case.
		CommandMgmt.setLastPlayerPm(alice, bob);
		CommandMgmt.setLastPlayerPm(bob, alice);
		CommandMgmt.setLastPlayerPm(alice, alice);
		assertSame(alice, CommandMgmt.getLastPlayerPm("Alice"));
		assertSame(alice, CommandMgmt.getLastPlayerPm("Bob"));
		assertNull(CommandMgmt.getLastPlayerPm("alice"));
		CommandMgmt.setLastPlayerCmd("Alice", "/fly");
		CommandMgmt.setLastPlayerCmd("Alice", "/home");
		assertEquals("/home", CommandMgmt.getLastPlayerCmd("ALICE"));
		// Filling the count from lastPlayerInt up to 200 and adding one more clears the history,
		// leaving only Bob's latest command.
		for(int i = CommandMgmt.lastPlayerInt; i < 200; i++) CommandMgmt.setLastPlayerCmd("Bob", "/spam");
		CommandMgmt.setLastPlayerCmd("Bob", "/last");
		assertEquals(1, CommandMgmt.lastPlayerCmd.size());
		assertNull(CommandMgmt.getLastPlayerCmd("Alice"));
		assertEquals("/last", CommandMgmt.getLastPlayerCmd("Bob"));
	}

	@Test
	public void inputParsersGiveTheirResults() {
		// The first word comes back; input with a leading space returns whole, and an empty string
		// gives "null".
		assertEquals("/fly", CommandMgmt.getCommandFromMsg("/fly bob on"));
		assertEquals(" x", CommandMgmt.getCommandFromMsg(" x"));
		assertEquals("null", CommandMgmt.getCommandFromMsg(""));
		// Biomes are found by alias or by number, and a leading zero is accepted.
		assertEquals(Biome.SWAMPLAND, CommandMgmt.getBiomeFromInput("Marsh"));
		assertEquals(Biome.JUNGLE_HILLS, CommandMgmt.getBiomeFromInput("22"));
		assertEquals(Biome.OCEAN, CommandMgmt.getBiomeFromInput("07"));
		assertTrue(CommandMgmt.isInt("-12"));
		// One past Integer.MAX_VALUE does not fit an int.
		assertFalse(CommandMgmt.isInt("2147483648"));
		assertEquals(18, CommandMgmt.getIntFromRomanNumeral("XIIX"));
		assertEquals(-1, CommandMgmt.getIntFromRomanNumeral("XXI"));
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		// A sword with Smite cannot also take Sharpness, but Unbreaking still fits.
		assertTrue(CommandMgmt.canApplyEnchantment(sword, Enchantment.DAMAGE_ALL, null));
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 1);
		assertFalse(CommandMgmt.canApplyEnchantment(sword, Enchantment.DAMAGE_ALL, null));
		assertTrue(CommandMgmt.canApplyEnchantment(sword, Enchantment.DURABILITY, null));
	}
}
