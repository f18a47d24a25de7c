package com.gmail.br45entei.enteisinvmanager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Saves and loads each player's inventory, armour and extra chest in the data folder, under the
 * world and the game mode, and swaps them when a player changes either.
 */
public class InventoryClass implements Listener {
	public static Main plugin;
	/** The view screens open for the players, by the viewer's name, with the owner's world. */
	public static HashMap<String, Entei_InventoryView> screens = new HashMap<String, Entei_InventoryView>();
	
	/** The file in the data folder that holds a player's saved inventories. */
	private static File getPlayerFile(Player player) {
		return new File(Main.dataFolderName, "Inventories" + File.separator + player.getUniqueId() + ".yml");
	}
	
	/**
	 * The key of a saved inventory: the world's name, or "allWorlds" while worlds share inventories,
	 * then the game mode while loadByGameMode is on and one is given.
	 */
	private static String getKey(World world, GameMode gameMode) {
		String key = Main.worldsHaveSeparateInventories ? world.getName() : "allWorlds";
		return (Main.loadByGameMode && gameMode != null) ? key + "." + gameMode.name() : key;
	}
	
	private static void save(YamlConfiguration config, File file) {
		try {
			config.save(file);
		} catch(IOException e) {
			com.gmail.br45entei.enteispluginlib.FileMgmt.LogCrash(e, "save()", "Unable to save the inventories in \"" + file + "\"!", false, Main.dataFolderName);
		}
	}
	
	/** The saved list of stacks as an array of the given size; empty where nothing was saved. */
	private static ItemStack[] toArray(Object saved, int size) {
		ItemStack[] items = new ItemStack[size];
		if(saved instanceof List) {
			List<?> list = (List<?>) saved;
			for(int i = 0; i < size && i < list.size(); i++) {
				items[i] = (ItemStack) list.get(i);
			}
		}
		return items;
	}
	
	/**
	 * Saves the player's inventory and armour, and their exp, health, food and potion effects where
	 * they are managed, under the world and game mode.
	 */
	public static void savePlayerInventory(Player player, World world, GameMode gameMode) {
		File file = getPlayerFile(player);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		String key = getKey(world, gameMode);
		config.set(key + ".inventory", Arrays.asList(player.getInventory().getContents()));
		config.set(key + ".armour", Arrays.asList(player.getInventory().getArmorContents()));
		if(Main.manageExp) {
			config.set(key + ".level", Integer.valueOf(player.getLevel()));
			config.set(key + ".exp", Double.valueOf(player.getExp()));
		}
		if(Main.manageHealth) {
			config.set(key + ".health", Double.valueOf(player.getHealth()));
		}
		if(Main.manageHunger) {
			config.set(key + ".food", Integer.valueOf(player.getFoodLevel()));
		}
		if(Main.manageEffects) {
			List<String> effects = new ArrayList<String>();
			for(PotionEffect effect : player.getActivePotionEffects()) {
				effects.add(effect.getType().getName() + ":" + effect.getDuration() + ":" + effect.getAmplifier());
			}
			config.set(key + ".effects", effects);
		}
		save(config, file);
		Main.DEBUG("&aSaved \"&f" + player.getName() + "&a\"'s inventory under \"&f" + key + "&a\".");
	}
	
	/**
	 * Loads the inventory saved under the world and game mode into the player, an empty one where
	 * none was saved, with the managed exp, health, food and potion effects.
	 */
	public static void loadPlayerInventory(Player player, World world, GameMode gameMode) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(getPlayerFile(player));
		String key = getKey(world, gameMode);
		EIMInventory inventory = new EIMInventory(InventoryType.PLAYER.getDefaultTitle(), InventoryType.PLAYER, player, toArray(config.get(key + ".inventory"), 36));
		player.getInventory().setContents(FunctionClass.setOwnerLore(inventory, player.getName()).getContents());
		player.getInventory().setArmorContents(toArray(config.get(key + ".armour"), 4));
		if(Main.manageExp) {
			player.setLevel(config.getInt(key + ".level", 0));
			player.setExp((float) config.getDouble(key + ".exp", 0));
		}
		if(Main.manageHealth) {
			player.setHealth(config.getDouble(key + ".health", 20));
		}
		if(Main.manageHunger) {
			player.setFoodLevel(config.getInt(key + ".food", 20));
		}
		if(Main.manageEffects) {
			for(PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			Object effects = config.get(key + ".effects");
			for(Object effect : effects instanceof List ? (List<?>) effects : new ArrayList<Object>()) {
				String[] parts = String.valueOf(effect).split(":");
				player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
			}
		}
		Main.DEBUG("&aLoaded \"&f" + player.getName() + "&a\"'s inventory from \"&f" + key + "&a\".");
	}
	
	/** Saves the player's 54-slot extra chest under the world and game mode. */
	public static void savePlayerExtraChest(Player player, Inventory chest, World world, GameMode gameMode) {
		File file = getPlayerFile(player);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set(getKey(world, gameMode) + ".extraChest", Arrays.asList(chest.getContents()));
		save(config, file);
	}
	
	/** The extra chest saved under the world and game mode, an empty one where none was saved. */
	public static EIMInventory loadPlayerExtraChest(Player player, World world, GameMode gameMode) {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(getPlayerFile(player));
		return new EIMInventory(InventoryType.CHEST.getDefaultTitle(), player, toArray(config.get(getKey(world, gameMode) + ".extraChest"), 54));
	}
	
	/** The title of the view screen of the owner's inventory. */
	public static String getInvTitle(Player owner) {
		return owner.getName() + "'s inventory";
	}
	
	/** The title of the view screen of the owner's armour. */
	public static String getArmourTitle(Player owner) {
		return owner.getName() + "'s armour";
	}
	
	/** The title of the view screen of the owner's extra chest. */
	public static String getExtraChestTitle(Player owner) {
		return owner.getName() + "'s extra chest";
	}
	
	/**
	 * Gives every other online player whose open view's top has the title the owner's current
	 * inventory, armour or extra chest; the owner's own view too with includeOwner.
	 */
	public static void updateViewersScreens(Player owner, String invTitle, boolean includeOwner) {
		ItemStack[] contents;
		if(invTitle.equals(getArmourTitle(owner))) {
			contents = owner.getInventory().getArmorContents();
		} else if(invTitle.equals(getExtraChestTitle(owner))) {
			contents = loadPlayerExtraChest(owner, owner.getWorld(), owner.getGameMode()).getContents();
		} else {
			contents = owner.getInventory().getContents();
		}
		for(Player viewer : Main.server.getOnlinePlayers()) {
			if((viewer != owner || includeOwner) && viewer.getOpenInventory().getTopInventory().getTitle().equals(invTitle)) {
				viewer.getOpenInventory().getTopInventory().setContents(contents);
			}
		}
	}
	
	/**
	 * Opens for the viewer a screen of the owner's inventory, armour (boots to helmet in slots 0
	 * to 3) or saved extra chest, after the command that asked for it.
	 */
	public static void openScreen(Player viewer, Player owner, String command) {
		Inventory screen;
		if(command.equals("armour")) {
			screen = Main.server.createInventory(owner, 9, getArmourTitle(owner));
			screen.setContents(owner.getInventory().getArmorContents());
		} else if(command.equals("chest")) {
			screen = Main.server.createInventory(owner, 54, getExtraChestTitle(owner));
			screen.setContents(loadPlayerExtraChest(owner, owner.getWorld(), owner.getGameMode()).getContents());
		} else {
			screen = Main.server.createInventory(owner, 36, getInvTitle(owner));
			screen.setContents(owner.getInventory().getContents());
		}
		screens.put(viewer.getName(), new Entei_InventoryView(viewer.openInventory(screen), owner.getWorld()));
	}
	
	/** A click in a view screen starts, on the next tick, the chain that updates its owner. */
	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent evt) {
		Entei_InventoryView screen = screens.get(evt.getWhoClicked().getName());
		if(screen == null || screen.view != evt.getView()) {
			return;
		}
		Player owner = (Player) screen.topInv.inv.getHolder();
		String title = screen.topInv.getTitle();
		if(title.equals(getArmourTitle(owner))) {
			Main.scheduler.runTask(plugin, new ArmourUpdateTask(owner, title, screen.topInv.inv, screen.getWorld(), owner.getGameMode()));
		} else if(title.equals(getExtraChestTitle(owner))) {
			Main.scheduler.runTask(plugin, new ExtraChestUpdateTask(owner, title, screen.topInv.inv, screen.getWorld(), owner.getGameMode()));
		} else {
			Main.scheduler.runTask(plugin, new OwnerInventoryUpdateTask(owner, title, owner.getGameMode(), screen.getWorld(), screen.topInv.inv));
		}
	}
	
	/** Closing an extra chest's screen saves the chest. */
	@EventHandler
	public void onInventoryCloseEvent(InventoryCloseEvent evt) {
		Entei_InventoryView screen = screens.remove(evt.getPlayer().getName());
		if(screen != null && screen.view == evt.getView()) {
			Player owner = (Player) screen.topInv.inv.getHolder();
			if(screen.topInv.getTitle().equals(getExtraChestTitle(owner))) {
				savePlayerExtraChest(owner, screen.topInv.inv, screen.getWorld(), owner.getGameMode());
			}
		}
	}
	
	/** Keeps the inventory of the world left, and loads the one of the world entered. */
	@EventHandler
	public void onPlayerChangedWorldEvent(PlayerChangedWorldEvent evt) {
		Player player = evt.getPlayer();
		savePlayerInventory(player, evt.getFrom(), player.getGameMode());
		loadPlayerInventory(player, player.getWorld(), player.getGameMode());
	}
	
	/** While loadByGameMode is on, keeps the inventory of the old game mode and loads the new one's. */
	@EventHandler
	public void onPlayerGameModeChangeEvent(PlayerGameModeChangeEvent evt) {
		if(Main.loadByGameMode) {
			Player player = evt.getPlayer();
			savePlayerInventory(player, player.getWorld(), player.getGameMode());
			loadPlayerInventory(player, player.getWorld(), evt.getNewGameMode());
		}
	}
}
