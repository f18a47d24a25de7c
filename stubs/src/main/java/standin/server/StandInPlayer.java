/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player: what it is given and the messages it receives, which the server prints. */
public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private boolean op = false;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	private boolean allowFlight = false, flying = false;
	World world;
	GameMode gameMode = GameMode.SURVIVAL;
	private int level = 0, totalExperience = 0, foodLevel = 20;
	private float exp = 0F;
	private double health = 20D;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final StandInInventory inventory = new StandInInventory(InventoryType.PLAYER, 36, "container.inventory", this);
	private final InventoryView craftingView = new InventoryView(new StandInInventory(InventoryType.CRAFTING, 5, "container.crafting", this), this);
	private InventoryView openView = this.craftingView;

	public StandInPlayer(StandInServer server, String name, World world) {
		this.server = server;
		this.name = name;
		this.world = world;
	}

	@Override
	public void sendMessage(String message) {
		this.messages.add(message);
		this.server.print(this.name, message);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public UUID getUniqueId() {
		// The id is always derived from the name, as on a server in offline mode; in online mode
		// Bukkit gives the account's id instead.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + this.name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getDisplayName() {
		return this.name;
	}

	@Override
	public boolean isOp() {
		return this.op;
	}

	public void setOp(boolean value) {
		this.op = value;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only ops and permissions added by name pass; a permission whose plugin.yml default is
		// true, which Bukkit grants every player, is refused here.
		return this.op || this.permissions.contains(permission);
	}

	/** Every player stands on column 0 0 at height 64 of its world. */
	@Override
	public Location getLocation() {
		return new Location(this.world, 0.5, 64, 0.5);
	}

	@Override
	public World getWorld() {
		return this.world;
	}

	@Override
	public GameMode getGameMode() {
		return this.gameMode;
	}

	@Override
	public boolean getAllowFlight() {
		return this.allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		this.allowFlight = flight;
		if(!flight) this.flying = false;
	}

	@Override
	public boolean isFlying() {
		return this.flying;
	}

	@Override
	public void setFlying(boolean value) {
		// Asking to fly without allowed flight is silently dropped here, while Bukkit throws
		// IllegalArgumentException.
		this.flying = value && this.allowFlight;
	}

	@Override
	public int getLevel() {
		return this.level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public float getExp() {
		return this.exp;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setTotalExperience(int exp) {
		this.totalExperience = exp;
	}

	/** Adds points along Minecraft's level curve: 17 a level up to 15, then 3 and past 30 7 more
	 * for each further level. */
	@Override
	public void giveExp(int amount) {
		this.totalExperience += amount;
		int points = (int) (this.exp * expToLevel(this.level)) + amount;
		while(points >= expToLevel(this.level)) {
			points -= expToLevel(this.level);
			this.level++;
		}
		this.exp = (points + 0.5F) / expToLevel(this.level);
	}

	private static int expToLevel(int level) {
		return level >= 30 ? 62 + (level - 30) * 7 : (level >= 15 ? 17 + (level - 15) * 3 : 17);
	}

	@Override
	public double getHealth() {
		return this.health;
	}

	@Override
	public void setHealth(double health) {
		// Any value is stored; Bukkit throws IllegalArgumentException for health below 0 or above
		// the maximum.
		this.health = health;
	}

	@Override
	public int getFoodLevel() {
		return this.foodLevel;
	}

	@Override
	public void setFoodLevel(int value) {
		this.foodLevel = value;
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(this.effects.values());
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		this.effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		this.effects.remove(type);
	}

	@Override
	public StandInInventory getInventory() {
		return this.inventory;
	}

	@Override
	public InventoryView getOpenInventory() {
		return this.openView;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		this.closeInventory();
		this.openView = new InventoryView(inventory, this);
		return this.openView;
	}

	/** Closes an open screen; with none open the crafting view stays. */
	public void closeInventory() {
		if(this.openView == this.craftingView) return;
		InventoryView closed = this.openView;
		this.openView = this.craftingView;
		this.server.callEvent(new InventoryCloseEvent(closed));
	}
}
