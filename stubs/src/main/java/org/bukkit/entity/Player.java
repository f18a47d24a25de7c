/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Here Player is no Entity or LivingEntity, unlike Bukkit's, where such methods are inherited.
 */
public interface Player extends HumanEntity {
	UUID getUniqueId();

	String getDisplayName();

	Location getLocation();

	World getWorld();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);

	int getLevel();

	void setLevel(int level);

	float getExp();

	void setExp(float exp);

	void setTotalExperience(int exp);

	void giveExp(int amount);

	double getHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	Collection<PotionEffect> getActivePotionEffects();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);
}
