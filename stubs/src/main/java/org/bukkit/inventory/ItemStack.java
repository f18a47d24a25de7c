/* Stand-in for the Minecraft server's Bukkit API: only the members that the plug-ins call. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return this.type;
	}

	public int getAmount() {
		return this.amount;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<Enchantment, Integer>(this.enchantments);
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		this.enchantments.put(ench, Integer.valueOf(level));
	}

	public ItemMeta getItemMeta() {
		return this.meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? new ItemMeta() : itemMeta.clone();
		return true;
	}

	/** The map that a YAML file holds for this stack. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", this.type.name());
		map.put("amount", Integer.valueOf(this.amount));
		// Lore and enchantments sit at the top level of this map, while Bukkit nests them under a
		// "meta" entry.
		if(this.meta.hasLore()) map.put("lore", this.meta.getLore());
		Map<String, Object> enchants = new LinkedHashMap<String, Object>();
		for(Map.Entry<Enchantment, Integer> entry : this.enchantments.entrySet()) enchants.put(entry.getKey().name(), entry.getValue());
		if(!enchants.isEmpty()) map.put("enchantments", enchants);
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		// Here "amount" must be present, unlike Bukkit, which falls back to 1 when it is missing.
		ItemStack stack = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
		stack.meta.setLore((List<String>) map.get("lore"));
		Map<String, Object> enchants = (Map<String, Object>) map.get("enchantments");
		if(enchants != null) for(Map.Entry<String, Object> entry : enchants.entrySet()) stack.addUnsafeEnchantment(Enchantment.valueOf(entry.getKey()), ((Number) entry.getValue()).intValue());
		return stack;
	}
}
