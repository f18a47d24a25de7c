/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.util.Arrays;
import java.util.ListIterator;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Any inventory of the server: a player's 36 slots with 4 armour slots, a crafting grid or a
 * screen made with createInventory. */
public class StandInInventory implements PlayerInventory {
	private final InventoryType type;
	private final String title;
	private final HumanEntity holder;
	private final ItemStack[] items;
	private ItemStack[] armour = new ItemStack[4];

	public StandInInventory(InventoryType type, int size, String title, HumanEntity holder) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
		this.holder = holder;
	}

	@Override
	public int getSize() {
		return this.items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return this.items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		this.items[index] = item;
	}

	@Override
	public ItemStack[] getContents() {
		return this.items.clone();
	}

	@Override
	public void setContents(ItemStack[] items) throws IllegalArgumentException {
		if(items.length > this.items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + this.items.length + " or less");
		Arrays.fill(this.items, null);
		System.arraycopy(items, 0, this.items, 0, items.length);
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public InventoryType getType() {
		return this.type;
	}

	@Override
	public HumanEntity getHolder() {
		return this.holder;
	}

	@Override
	public ListIterator<ItemStack> iterator() {
		return Arrays.asList(this.items).listIterator();
	}

	@Override
	public ItemStack[] getArmorContents() {
		return this.armour.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		this.armour = Arrays.copyOf(items, 4);
	}

	/** Puts the stack into the first empty slot. */
	public void addItem(ItemStack item) {
		for(int i = 0; i < this.items.length; i++) {
			if(this.items[i] == null) {
				this.items[i] = item;
				return;
			}
		}
	}
}
