/*
 * An in-memory implementation of Bukkit's Inventory that keeps its slots in an ArrayList of
 * ItemStacks, with AIR stacks marking empty slots. Each constructor fixes the slot count and fills
 * the list with AIR or with a given array, then sets the type, title, holder and maximum stack
 * size. When not given, the type is chest and the maximum stack size is 64. Slot reads and writes
 * go straight to the list, and the search, count and remove methods scan it in slot order by
 * legacy id, by material or by full stack equality. Viewers are a separate list that callers keep
 * up to date through addViewer, removeViewer and clearViewers.
 */
package com.gmail.br45entei.enteisinvmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// Extension of Inventory class

@SuppressWarnings("unused")
public class EIMInventory implements Inventory {

	/**
	 * Unlike the other constructors, name here is a fixed string and the title is the chest type's
	 * default title.
	 */
	public EIMInventory() {
		size=InventoryType.CHEST.getDefaultSize();
		maxStackSize=64;
		name="container.chest";
		// Filling every slot with AIR makes the list length equal size, so the index-based methods
		// and slot scans find a non-null stack in each slot.
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
		title=InventoryType.CHEST.getDefaultTitle();
		inventoryType=InventoryType.CHEST;
		holder=null;
	}
	public EIMInventory(final String Title) {
		inventoryType=InventoryType.CHEST;
		size=inventoryType.getDefaultSize();
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		holder=null;
	}
	/**
	 * The HumanEntity is stored as the InventoryHolder that getHolder returns.
	 */
	public EIMInventory(final String Title, final HumanEntity holder) {
		inventoryType=InventoryType.CHEST;
		size=inventoryType.getDefaultSize();
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.holder=holder;
	}
	/**
	 * The slot count is the caller's; zero or a negative size leaves the list empty.
	 */
	public EIMInventory(final int size, final String Title, final HumanEntity holder) {
		inventoryType=InventoryType.CHEST;
		this.size=size;
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<this.size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.holder=holder;
	}
	public EIMInventory(final int size, final int maxStackSize, final String Title, final HumanEntity holder) {
		inventoryType=InventoryType.CHEST;
		this.size=size;
		this.maxStackSize=maxStackSize;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<this.size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.holder=holder;
	}
	/**
	 * Size follows the array length and the array's stacks are stored in order as the same
	 * objects; the scans call getType or equals on every slot, so entries should not be null.
	 */
	public EIMInventory(final int maxStackSize, final String Title, final HumanEntity holder, final ItemStack[] items) {
		inventoryType=InventoryType.CHEST;
		size=items.length;
		this.maxStackSize=maxStackSize;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			this.items.add(items[i]);
		title=Title;
		this.holder=holder;
	}
	public EIMInventory(final String Title, final HumanEntity holder, final ItemStack[] items) {
		inventoryType=InventoryType.CHEST;
		size=items.length;
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			this.items.add(items[i]);
		title=Title;
		this.holder=holder;
	}
	/**
	 * Type, size and name come from the given type.
	 */
	public EIMInventory(final String Title, final InventoryType inventoryType) {
		size=inventoryType.getDefaultSize();
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.inventoryType=inventoryType;
		holder=null;
	}
	public EIMInventory(final String Title, final InventoryType inventoryType, final HumanEntity holder) {
		size=inventoryType.getDefaultSize();
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.inventoryType=inventoryType;
		this.holder=holder;
	}
	/**
	 * The type supplies only the name here; the slot count comes from the size argument.
	 */
	public EIMInventory(final int size, final String Title, final InventoryType inventoryType, final HumanEntity holder) {
		this.size=size;
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<this.size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.inventoryType=inventoryType;
		this.holder=holder;
	}
	public EIMInventory(final int size, final int maxStackSize, final String Title, final InventoryType inventoryType, final HumanEntity holder) {
		this.size=size;
		this.maxStackSize=maxStackSize;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<this.size;++i)
			items.add(new ItemStack(Material.AIR));
		title=Title;
		this.inventoryType=inventoryType;
		this.holder=holder;
	}
	/**
	 * The type must be non-null because its default title is read at once.
	 */
	public EIMInventory(final int maxStackSize, final String Title, final InventoryType inventoryType, final HumanEntity holder, final ItemStack[] items) {
		size=items.length;
		this.maxStackSize=maxStackSize;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			this.items.add(items[i]);
		title=Title;
		this.inventoryType=inventoryType;
		this.holder=holder;
	}
	public EIMInventory(final String Title, final InventoryType inventoryType, final HumanEntity holder, final ItemStack[] items) {
		size=items.length;
		maxStackSize=64;
		name=inventoryType.getDefaultTitle();
		for(int i=0;i<size;++i)
			this.items.add(items[i]);
		title=Title;
		this.inventoryType=inventoryType;
		this.holder=holder;
	}
	/**
	 * Fixed at construction; setItem, setContents and the scans treat it as the slot count, and
	 * clear() rebuilds the list to this length.
	 */
	private final int size;
	/**
	 * Only stored and returned; no method here checks stack amounts against it.
	 */
	private int maxStackSize;
	private final String name;
	/**
	 * Field initializers run before any constructor body, so this list exists when the
	 * constructors above fill it.
	 */
	private ArrayList<ItemStack> items = new ArrayList<ItemStack>();
	/**
	 * Duplicates are allowed, and removeViewer drops only the first equal entry.
	 */
	private List<HumanEntity> viewers = new ArrayList<HumanEntity>();
	private String title;
	private final InventoryType inventoryType;
	private InventoryHolder holder;

	@Override
	public int getSize() {
		return size;
	}
	public int getMaxStackSize() {
		return maxStackSize;
	}
	public void setMaxStackSize(final int size) {
		maxStackSize=size;
	}
	public String getName() {
		return name;
	}
	@Override
	public ItemStack getItem(final int index) {
		// An index outside the list throws ArrayList's IndexOutOfBoundsException.
		return items.get(index);
	}
	@Override
	public void setItem(final int index, final ItemStack item) {
		// An index at or above size is ignored without error, while a negative index still reaches
		// the list and throws.
		if(index<size)
			items.set(index, item);
	}
	public HashMap<Integer, ItemStack> addItem(final ItemStack... items) throws IllegalArgumentException {
		throw new IllegalArgumentException("This function is NYI.");
	}
	// Puts the item into the first empty (air) slot
	public void addItem(final ItemStack item) {
		// When no slot holds AIR the method returns without placing the item and gives no sign of
		// it.
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().equals(Material.AIR)) {
				items.set(i, item);
				return;
			}
		}
	}
	public HashMap<Integer, ItemStack> removeItem(final ItemStack... items) throws IllegalArgumentException {
		throw new IllegalArgumentException("This function is NYI.");
	}
	@Override
	public ItemStack[] getContents() {
		// The array is new, so writing into it changes no slot until it is passed to setContents;
		// the stacks in it are the same objects as in the slots.
		return items.toArray(new ItemStack[items.size()]);
	}
	@Override
	public void setContents(ItemStack[] items) throws IllegalArgumentException {
		// A shorter array overwrites only the leading slots: three stacks into a nine-slot
		// inventory replace slots 0 to 2 and leave 3 to 8 as they were.
		if(items.length<=size) {
			int i=0;
			for(final ItemStack curItem:items) {
				setItem(i, curItem);
				++i;
			}
		} else
			throw new IllegalArgumentException("ArrayIndexOutOfBoundsException: given itemstack[].length ("+items.length+") is not less than or equal to this inventory's size: "+size);
	}
	@Deprecated
	public boolean contains(final int materialId) {
		boolean rtrn = false;
		// The scan has no early exit; the result is true if any slot's legacy material id matches.
		for(final ItemStack curItem:items) {
			if(curItem.getType().getId()==materialId)
				rtrn = true;
		}
		return rtrn;
	}
	public boolean contains(final Material material) throws IllegalArgumentException {
		boolean rtrn = false;
		for(final ItemStack curItem:items) {
			if(curItem.getType().equals(material))
				rtrn = true;
		}
		return rtrn;
	}
	public boolean contains(final ItemStack item) {
		boolean rtrn = false;
		// Bukkit's ItemStack.equals also compares the amount, so a stack of 10 does not match a
		// stack of 64 of the same material.
		for(final ItemStack curItem:items) {
			if(curItem.equals(item))
				rtrn = true;
		}
		return rtrn;
	}
	@Deprecated
	public boolean contains(final int materialId, final int amount) {
		boolean rtrn = false;
		int checkedAmount = 0;
		// Adds up the amounts inside the matching stacks. The result is true when they come to at
		// least amount.
		for(final ItemStack curItem:items) {
			if(curItem.getType().getId()==materialId)
				checkedAmount+=curItem.getAmount();
		}
		if(checkedAmount>=amount)
			rtrn = true;
		return rtrn;
	}
	public boolean contains(final Material material, final int amount) {
		boolean rtrn = false;
		int checkedAmount = 0;
		// For example, one stack of 64 of the material makes contains(material, 10) true.
		for(final ItemStack curItem:items) {
			if(curItem.getType().equals(material))
				checkedAmount+=curItem.getAmount();
		}
		if(checkedAmount>=amount)
			rtrn = true;
		return rtrn;
	}
	/**
	 * Counts matching slots, not items, and needs the count to be exact: two slots equal to item
	 * give true for amount 2 but false for 1 or 3.
	 */
	public boolean contains(final ItemStack item, final int amount) {
		boolean rtrn = false;
		int checkedAmount = 0;
		for(final ItemStack curItem:items) {
			if(curItem.equals(item))
				++checkedAmount;
		}
		if(checkedAmount==amount)
			rtrn = true;
		return rtrn;
	}
	/**
	 * Also counts equal slots rather than items; an amount of zero or less is true even when
	 * nothing matches.
	 */
	public boolean containsAtLeast(final ItemStack item, final int amount) {
		boolean rtrn = false;
		int checkedAmount = 0;
		for(final ItemStack curItem:items) {
			if(curItem.equals(item))
				++checkedAmount;
		}
		if(checkedAmount>=amount)
			rtrn = true;
		return rtrn;
	}
	public HashMap<Integer, ? extends ItemStack> all(final int materialId) {
		return null;
	}
	public HashMap<Integer, ? extends ItemStack> all(final Material material) throws IllegalArgumentException {
		return null;
	}
	public HashMap<Integer, ? extends ItemStack> all(final ItemStack item) {
		return null;
	}
	@Deprecated
	public int first(final int materialId) {
		// Returns the lowest matching slot index, or -1 when no slot's legacy id matches.
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().getId()==materialId)
				return i;
		}
		return -1;
	}
	public int first(final Material material) throws IllegalArgumentException {
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().equals(material))
				return i;
		}
		return -1;
	}
	/**
	 * Matches by full stack equality, so amount must match too; -1 when no slot is equal.
	 */
	public int first(final ItemStack item) {
		for(int i=0;i<size;++i) {
			if(items.get(i).equals(item))
				return i;
		}
		return -1;
	}
	/**
	 * An AIR slot counts as empty; -1 means every slot holds something.
	 */
	public int firstEmpty() {
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().equals(Material.AIR))
				return i;
		}
		return -1;
	}
	@Deprecated
	public void remove(final int materialId) {
		// Every matching slot becomes a new AIR stack, so the list keeps its length.
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().getId()==materialId)
				items.set(i, new ItemStack(Material.AIR));
		}
	}
	public void remove(final Material material) throws IllegalArgumentException {
		for(int i=0;i<size;++i) {
			if(items.get(i).getType().equals(material))
				items.set(i, new ItemStack(Material.AIR));
		}
	}
	/**
	 * Only slots equal to item, amount included, are emptied; partial matches stay.
	 */
	public void remove(final ItemStack item) {
		for(int i=0;i<size;++i) {
			if(items.get(i).equals(item))
				items.set(i, new ItemStack(Material.AIR));
		}
	}
	public void clear(final int index) {
		// No check against size here; an index outside the list throws from ArrayList.
		items.set(index, new ItemStack(Material.AIR));
	}
	public void clear() {
		// Rebuilding with size AIR stacks leaves the same state as a fresh AIR-filled constructor.
		items.clear();
		for(int i=0;i<size;++i)
			items.add(new ItemStack(Material.AIR));
	}
	public List<HumanEntity> getViewers() {
		// This is the live list, so changes a caller makes to it change this inventory's viewers.
		return viewers;
	}
	public void addViewer(final HumanEntity newViewer) {
		viewers.add(newViewer);
	}
	public void removeViewer(final HumanEntity oldViewer) {
		viewers.remove(oldViewer);
	}
	public void clearViewers() {
		viewers.clear();
	}
	@Override
	public String getTitle() {
		return title;
	}
	public void setTitle(final String newTitle) throws IllegalArgumentException {
		// Titles of up to 32 characters are accepted; a 33-character title throws, and a null
		// title throws NullPointerException from length().
		if(newTitle.length()<=32)
			title=newTitle;
		else
			throw new IllegalArgumentException("");
	}
	@Override
	public InventoryType getType() {
		return inventoryType;
	}
	public InventoryHolder getHolder() {
		return holder;
	}
	@Override
	public ListIterator<ItemStack> iterator() {
		return null;
	}
	public ListIterator<ItemStack> iterator(final int index) {
		return null;
	}
}
