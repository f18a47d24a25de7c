/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.inventory.ItemStack;

/** A world of blocks by x y z, air where nothing was placed, and the items dropped in it. */
public class StandInWorld implements World {
	private final String name;
	private final Map<String, StandInBlock> blocks = new HashMap<String, StandInBlock>();
	public final List<ItemStack> droppedItems = new ArrayList<ItemStack>();

	public StandInWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public StandInBlock getBlockAt(int x, int y, int z) {
		return this.blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StandInBlock(new Location(this, x, y, z)));
	}

	@Override
	public void dropItem(Location location, ItemStack item) {
		this.droppedItems.add(item);
	}

	/** A block, which is its own state: a sign's four lines are kept with it. */
	public static class StandInBlock implements Block, Sign {
		private final Location location;
		private Material type = Material.AIR;
		private final String[] lines = {"", "", "", ""};

		StandInBlock(Location location) {
			this.location = location;
		}

		@Override
		public Material getType() {
			return this.type;
		}

		@Override
		public void setType(Material type) {
			this.type = type;
		}

		@Override
		public StandInBlock getState() {
			return this;
		}

		@Override
		public Block getBlock() {
			return this;
		}

		@Override
		public World getWorld() {
			return this.location.getWorld();
		}

		@Override
		public Location getLocation() {
			return this.location;
		}

		@Override
		public String getLine(int index) {
			return this.lines[index];
		}

		@Override
		public void setLine(int index, String line) {
			this.lines[index] = line;
		}
	}
}
