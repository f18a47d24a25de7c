/*
 * Drives a server built by the Console class in a temporary folder, loaded with the compiled
 * library and inventory manager classes. Each test calls start first and then types command lines
 * such as join, give, world, gamemode, chat, slot, tick, close and perm. It then reads player
 * inventories, open screens, saved YAML files and the static settings on Main. Those settings are
 * static, so a value one test writes lasts until something sets it again; for that reason some
 * tests put their changes back at the end.
 */
package com.gmail.br45entei.enteisinvmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.server.Console;
import standin.server.StandInPlayer;

public class InvManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Collects the console output of every start within one test, so later checks also see text
	 * printed by earlier runs.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	private void start() throws Exception {
		// The library's classes come first in the list, and both paths are relative, so the tests
		// rely on running from the module folder that sits next to 004_enteispluginlib.
		this.console = new Console(this.folder.getRoot(), Arrays.asList(new File("../004_enteispluginlib/target/classes"), new File("target/classes")), new PrintStream(this.out));
	}

	private void run(String... lines) {
		for(String line : lines) this.console.run(line);
	}

	private StandInPlayer player(String name) {
		return this.console.server.player(name);
	}

	/**
	 * Gives the material in a player's own inventory slot, or null for an empty slot, so the
	 * checks never call getType on null.
	 */
	private Material slot(String name, int slot) {
		ItemStack item = this.player(name).getInventory().getItem(slot);
		return item == null ? null : item.getType();
	}

	@Test
	public void startWritesAndReadsTheConfig() throws Exception {
		File config = new File(this.folder.getRoot(), "plugins/EnteisInvManager/config.yml");
		config.getParentFile().mkdirs();
		// A complete config: it has a version and turns on loadByGameMode, and the expected noPerm
		// shows the & code translated to a colour code.
		Files.write(config.toPath(), "version: '1.0'\nloadByGameMode: true\nnoPermission: '&cNo.'\n".getBytes());
		this.start();
		assertTrue(this.console.server.getPluginManager().getPlugin("EnteisInvManager").isEnabled());
		assertTrue(Main.loadByGameMode);
		assertEquals("\u00a7cNo.", Main.noPerm);
		this.console.server.stop();

		// Rewritten without a version line; the next start leaves the plugin disabled and prints
		// the invalid settings warning.
		Files.write(config.toPath(), "loadByGameMode: true\n".getBytes());
		this.start();
		assertFalse(this.console.server.getPluginManager().getPlugin("EnteisInvManager").isEnabled());
		assertTrue(this.out.toString().contains("Invalid configuration settings detected!"));
		// With no file at all, start writes a new config, and the defaults it loads keep game
		// modes shared and worlds separate.
		config.delete();
		this.start();
		assertTrue(config.isFile());
		assertFalse(Main.loadByGameMode);
		assertTrue(Main.worldsHaveSeparateInventories);
	}

	@Test
	public void eachWorldKeepsItsOwnInventoryUnlessWorldsShareThem() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "give Alice DIAMOND 3", "give Bob DIRT");
		this.player("Alice").getInventory().setArmorContents(new ItemStack[] {null, null, null, new ItemStack(Material.DIAMOND_HELMET)});
		// Index 3 of the armour array is the helmet. In the nether, Alice's inventory and helmet
		// are empty, while Bob, who stayed, keeps his dirt.
		this.run("world Alice world_nether");
		assertNull(this.slot("Alice", 0));
		assertNull(this.player("Alice").getInventory().getArmorContents()[3]);
		assertEquals(Material.DIRT, this.slot("Bob", 0));
		// The stone stays with the nether inventory. Back in the first world, the three diamonds
		// and the helmet return, and the diamonds now carry Alice's owner lore.
		this.run("give Alice STONE", "world Alice world");
		assertEquals(Material.DIAMOND, this.slot("Alice", 0));
		assertEquals(3, this.player("Alice").getInventory().getItem(0).getAmount());
		assertEquals(Collections.singletonList("Owner: Alice"), this.player("Alice").getInventory().getItem(0).getItemMeta().getLore());
		assertEquals(Material.DIAMOND_HELMET, this.player("Alice").getInventory().getArmorContents()[3].getType());
		this.run("world Alice world_nether");
		assertEquals(Material.STONE, this.slot("Alice", 0));

		// With separate inventories off, the stone follows Alice into the end and back to the
		// first world.
		Main.worldsHaveSeparateInventories = false;
		this.run("world Alice world_the_end");
		assertEquals(Material.STONE, this.slot("Alice", 0));
		this.run("world Alice world");
		assertEquals(Material.STONE, this.slot("Alice", 0));
	}

	@Test
	public void gameModesKeepTheirOwnInventoriesWhileLoadByGameModeIsOn() throws Exception {
		this.start();
		// The game mode changes while loadByGameMode is still false, so the diamond stays.
		this.run("join Alice", "give Alice DIAMOND", "gamemode Alice creative");
		assertEquals(Material.DIAMOND, this.slot("Alice", 0));
		Main.loadByGameMode = true;
		// Now survival loads its own, empty inventory, so the diamond reappears only in creative
		// and the dirt only in survival.
		this.run("gamemode Alice survival");
		assertNull(this.slot("Alice", 0));
		this.run("give Alice DIRT", "gamemode Alice creative");
		assertEquals(GameMode.CREATIVE, this.player("Alice").getGameMode());
		assertEquals(Material.DIAMOND, this.slot("Alice", 0));
		this.run("gamemode Alice survival");
		assertEquals(Material.DIRT, this.slot("Alice", 0));
	}

	@Test
	public void expHealthFoodAndEffectsFollowTheirManageSettings() throws Exception {
		this.start();
		// 40 experience points at 17 per level give level 2 (17 + 17 = 34) with 6 points left,
		// which the check below reads back by multiplying getExp() by 17.
		this.run("join Alice", "exp Alice 40");
		StandInPlayer alice = this.player("Alice");
		alice.setHealth(7);
		alice.setFoodLevel(5);
		alice.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		// The nether profile has never been used, so Alice arrives with level 0, health and food
		// at 20, and no effects.
		this.run("world Alice world_nether");
		assertEquals(0, alice.getLevel());
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(20, alice.getFoodLevel());
		assertTrue(alice.getActivePotionEffects().isEmpty());
		// Returning restores each saved value, including the speed effect's duration and
		// amplifier.
		this.run("world Alice world");
		assertEquals(2, alice.getLevel());
		assertEquals(6, (int) (alice.getExp() * 17));
		assertEquals(7, alice.getHealth(), 0);
		assertEquals(5, alice.getFoodLevel());
		PotionEffect speed = alice.getActivePotionEffects().iterator().next();
		assertArrayEquals(new Object[] {PotionEffectType.SPEED, 600, 1}, new Object[] {speed.getType(), speed.getDuration(), speed.getAmplifier()});

		// With all four manage settings off, the values go with Alice to the nether unchanged.
		// They are switched back on so that later tests start from the defaults.
		Main.manageExp = Main.manageHealth = Main.manageHunger = Main.manageEffects = false;
		this.run("world Alice world_nether");
		assertEquals(2, alice.getLevel());
		assertEquals(7, alice.getHealth(), 0);
		assertEquals(5, alice.getFoodLevel());
		assertEquals(1, alice.getActivePotionEffects().size());
		Main.manageExp = Main.manageHealth = Main.manageHunger = Main.manageEffects = true;
	}

	@Test
	public void ownerLoreMarksStacksWhileOwnershipIsOn() throws Exception {
		this.start();
		ItemStack stack = new ItemStack(Material.DIAMOND);
		// An unowned stack gets the owner lore, and a second owner is ignored until
		// overwriteItemOwnershipOnObtain is on. A null stack gives null back, and an air stack
		// gets no lore.
		assertEquals(Collections.singletonList("Owner: Alice"), FunctionClass.setOwnerLore(stack, "Alice").getItemMeta().getLore());
		assertEquals(Collections.singletonList("Owner: Alice"), FunctionClass.setOwnerLore(stack, "Bob").getItemMeta().getLore());
		Main.overwriteItemOwnershipOnObtain = true;
		assertEquals(Collections.singletonList("Owner: Bob"), FunctionClass.setOwnerLore(stack, "Bob").getItemMeta().getLore());
		Main.overwriteItemOwnershipOnObtain = false;
		assertNull(FunctionClass.setOwnerLore((ItemStack) null, "Bob"));
		assertFalse(FunctionClass.setOwnerLore(new ItemStack(Material.AIR), "Bob").getItemMeta().hasLore());

		// With ownership off, the inventory overload returns the same inventory and leaves its
		// stacks unmarked; once ownership is back on, the same call marks them.
		Main.enableItemOwnership = false;
		ItemStack other = new ItemStack(Material.STONE);
		EIMInventory inventory = new EIMInventory("chest", null, new ItemStack[] {other, null});
		assertEquals(inventory, FunctionClass.setOwnerLore(inventory, "Bob"));
		assertFalse(other.getItemMeta().hasLore());
		Main.enableItemOwnership = true;
		FunctionClass.setOwnerLore(inventory, "Bob");
		assertEquals(Collections.singletonList("Owner: Bob"), inventory.getItem(0).getItemMeta().getLore());
	}

	/**
	 * Reads the top inventory of the player's open view, which is the screen a command opened.
	 */
	private Material screen(String viewer, int slot) {
		ItemStack item = this.player(viewer).getOpenInventory().getTopInventory().getItem(slot);
		return item == null ? null : item.getType();
	}

	/**
	 * Reads the file the plugin keeps for a player, named by the player's UUID under Inventories
	 * in its data folder.
	 */
	private String saved(String name) throws Exception {
		return new String(Files.readAllBytes(new File(this.folder.getRoot(), "plugins/EnteisInvManager/Inventories/" + this.player(name).getUniqueId() + ".yml").toPath()));
	}

	@Test
	public void anItemPutIntoAnInventoryScreenReachesItsOwnerAndTheOtherViewers() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "join Carl", "op Alice", "op Carl", "give Bob DIRT");
		this.run("chat Alice /inv Bob", "chat Carl /inv Bob");
		assertEquals("Bob's inventory", this.player("Alice").getOpenInventory().getTitle());
		assertEquals(Material.DIRT, this.screen("Alice", 0));
		// Alice puts two diamonds in slot 5 of her screen. After three ticks, the stack is in
		// Bob's inventory with his owner lore, written to his file, and shown on Carl's screen
		// too.
		this.run("slot Alice 5 DIAMOND 2", "tick 3");
		assertEquals(Material.DIAMOND, this.slot("Bob", 5));
		assertEquals(Collections.singletonList("Owner: Bob"), this.player("Bob").getInventory().getItem(5).getItemMeta().getLore());
		assertTrue(this.saved("Bob").contains("type: DIAMOND"));
		assertEquals(Material.DIAMOND, this.screen("Carl", 5));
	}

	@Test
	public void aHelmetPutIntoAnArmourScreenIsOnTheOwnersHead() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "join Carl", "op Alice", "op Carl");
		// Slot 3 of the armour screen is Bob's helmet slot, and the helmet reaches his head, his
		// file and Carl's screen.
		this.run("chat Alice /armour Bob", "chat Carl /armour Bob", "slot Alice 3 DIAMOND_HELMET", "tick 3");
		assertEquals(Material.DIAMOND_HELMET, this.player("Bob").getInventory().getArmorContents()[3].getType());
		assertTrue(this.saved("Bob").contains("type: DIAMOND_HELMET"));
		assertEquals(Material.DIAMOND_HELMET, this.screen("Carl", 3));
	}

	@Test
	public void anExtraChestKeepsItsItemsPerWorldAndShowsItsOwnersEdits() throws Exception {
		this.start();
		// Bob gets only eim.chest, which is enough for his own chest; Alice, as op, opens Bob's
		// chest and sees the stone he puts in.
		this.run("join Alice", "join Bob", "op Alice", "perm Bob eim.chest");
		this.run("chat Bob /chest", "chat Alice /chest Bob", "slot Bob 0 STONE 5", "tick 3");
		assertEquals(Material.STONE, this.screen("Alice", 0));
		// Closing and moving to the nether gives Bob a different, empty chest.
		this.run("close Bob", "close Alice", "world Bob world_nether", "chat Bob /chest");
		assertNull(this.screen("Bob", 0));
		this.run("slot Bob 1 DIRT", "close Bob");
		// Stopping and starting again checks that both chests were kept on disk, each holding only
		// its own world's items.
		this.console.server.stop();

		this.start();
		this.run("join Bob", "perm Bob eim.chest", "chat Bob /chest");
		assertEquals(Material.STONE, this.screen("Bob", 0));
		assertNull(this.screen("Bob", 1));
		this.run("close Bob", "world Bob world_nether", "chat Bob /chest");
		assertEquals(Material.DIRT, this.screen("Bob", 1));

		// A diamond goes into the first world's chest, and the world changes while that screen is
		// still open. Afterwards the nether chest holds its dirt but no diamond.
		this.run("close Bob", "world Bob world", "chat Bob /chest", "slot Bob 2 DIAMOND", "tick 1", "world Bob world_nether", "tick 2", "close Bob", "chat Bob /chest");
		assertEquals(Material.DIRT, this.screen("Bob", 1));
		assertNull(this.screen("Bob", 2));
	}

	@Test
	public void anEIMInventoryEmptiesSlotsInPlaceAndCountsTheItemsInItsStacks() {
		// Slots 0 and 1 hold 64 and 1 stone, 65 in all, so a count of 10 is met and 66 is not.
		EIMInventory inventory = new EIMInventory("chest", null, new ItemStack[] {new ItemStack(Material.STONE, 64), new ItemStack(Material.STONE), new ItemStack(Material.DIRT), new ItemStack(Material.DIRT)});
		assertTrue(inventory.contains(Material.STONE, 10));
		assertFalse(inventory.contains(Material.STONE, 66));
		// Removing and clearing leave AIR stacks in the slots rather than nulls, which types
		// relies on because it calls getType on every slot.
		inventory.remove(Material.STONE);
		inventory.clear(2);
		assertEquals(Arrays.asList(Material.AIR, Material.AIR, Material.AIR, Material.DIRT), this.types(inventory));
		inventory.remove(inventory.getItem(3));
		assertEquals(Arrays.asList(Material.AIR, Material.AIR, Material.AIR, Material.AIR), this.types(inventory));
		assertEquals(InventoryType.PLAYER, new EIMInventory("Bob", InventoryType.PLAYER).getType());
	}

	private java.util.List<Material> types(EIMInventory inventory) {
		java.util.List<Material> types = new java.util.ArrayList<Material>();
		for(ItemStack item : inventory.getContents()) types.add(item.getType());
		return types;
	}

	@Test
	public void viewScreensNeedThePermissionAndAnOnlinePlayer() throws Exception {
		this.start();
		this.run("join Alice", "join Bob", "perm Bob eim.chest");
		// Alice has no permission, and Bob's eim.chest covers only his own chest, so each of these
		// three commands gets the noPerm message.
		this.run("chat Alice /inv Bob", "chat Alice /chest", "chat Bob /armour Alice");
		assertEquals(Arrays.asList(Main.noPerm, Main.noPerm), this.player("Alice").messages);
		assertEquals(Arrays.asList(Main.noPerm), this.player("Bob").messages);
		// No screen opened, so Alice's view still shows the default crafting title.
		assertEquals("container.crafting", this.player("Alice").getOpenInventory().getTitle());
		// With eim.view, naming an offline player gives a message that repeats the name.
		this.run("perm Alice eim.view", "chat Alice /inv Nobody");
		assertTrue(this.player("Alice").messages.get(2).contains("Nobody"));
	}
}
