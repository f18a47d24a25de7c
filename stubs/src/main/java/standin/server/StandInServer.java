/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.entity.HumanEntity;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The server: its worlds and players, the plug-ins with their event handlers and commands, and a
 * scheduler whose ticks (20 a second) advance only when tick is called. It also stands for Vault
 * and an economy plug-in, whose economy and permissions it registers at start. */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final PrintStream out;
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<Integer, Object[]> tasks = new LinkedHashMap<Integer, Object[]>();
	private final ServicesManager services = new ServicesManager();
	private int nextTaskId = 1;
	private long currentTick = 0;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			StandInServer.this.print("CONSOLE", message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		for(String name : new String[] {"world", "world_nether", "world_the_end"}) this.worlds.add(new StandInWorld(name));
		this.services.register(Economy.class, new MemoryEconomy());
		this.services.register(Permission.class, new Permission());
		Bukkit.setServer(this);
	}

	void print(String receiver, String message) {
		this.out.println("[" + receiver + "] " + ChatColor.stripColor(message));
	}

	/** Loads the plug-ins from their jars or class folders by their plugin.yml, and enables each
	 * after the plug-ins that it depends on. */
	public void loadPlugins(List<File> files) throws Exception {
		List<URL> urls = new ArrayList<URL>();
		for(File file : files) urls.add(file.toURI().toURL());
		ClassLoader classes = new URLClassLoader(urls.toArray(new URL[0]), StandInServer.class.getClassLoader());
		Map<String, Object[]> waiting = new LinkedHashMap<String, Object[]>();
		for(URL url : urls) {
			ClassLoader resources = new URLClassLoader(new URL[] {url}, null);
			try(InputStream in = resources.getResourceAsStream("plugin.yml")) {
				PluginDescriptionFile description = new PluginDescriptionFile(in);
				waiting.put(description.getName(), new Object[] {description, resources});
			}
		}
		boolean progress = true;
		while(progress) {
			progress = false;
			for(Object[] entry : new ArrayList<Object[]>(waiting.values())) {
				PluginDescriptionFile description = (PluginDescriptionFile) entry[0];
				if(!this.plugins.keySet().containsAll(description.getDepend())) continue;
				waiting.remove(description.getName());
				progress = true;
				JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classes).getDeclaredConstructor().newInstance();
				plugin.init(this, description, new File(this.folder, "plugins" + File.separator + description.getName()).getAbsoluteFile(), (ClassLoader) entry[1]);
				this.plugins.put(description.getName(), plugin);
				this.out.println("Enabling " + description.getName() + " v" + description.getVersion());
				try {
					// Each plug-in is enabled as soon as it is made, before the next is
					// constructed; Bukkit constructs every plug-in first and then enables them.
					// softdepend is ignored here.
					plugin.setEnabled(true);
				} catch(RuntimeException e) {
					e.printStackTrace(this.out);
					this.disablePlugin(plugin);
				}
			}
		}
		for(String name : waiting.keySet()) this.out.println("Could not load " + name + ": a plug-in it depends on is missing");
	}

	/** Disables the plug-ins, the last enabled first. */
	public void stop() {
		List<JavaPlugin> list = new ArrayList<JavaPlugin>(this.plugins.values());
		for(int i = list.size() - 1; i >= 0; i--) this.disablePlugin(list.get(i));
	}

	@Override
	public Plugin getPlugin(String name) {
		return this.plugins.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if(annotation != null && method.getParameterCount() == 1) this.handlers.add(new Object[] {plugin, listener, method, annotation.priority()});
		}
	}

	/** Runs the handlers by priority, LOWEST first, and those of one priority in the order that
	 * they were registered. */
	@Override
	public void callEvent(Event event) {
		List<Object[]> list = new ArrayList<Object[]>(this.handlers);
		list.sort(Comparator.comparingInt(handler -> ((Enum<?>) handler[3]).ordinal()));
		for(Object[] handler : list) {
			Method method = (Method) handler[2];
			// ignoreCancelled is not read, so such handlers still see events that earlier handlers
			// cancelled, unlike Bukkit.
			if(!method.getParameterTypes()[0].isInstance(event) || !this.handlers.contains(handler)) continue;
			try {
				method.invoke(handler[1], event);
			} catch(InvocationTargetException e) {
				e.getCause().printStackTrace(this.out);
			} catch(IllegalAccessException e) {
				e.printStackTrace(this.out);
			}
		}
	}

	/** Runs onDisable, then drops the plug-in's handlers and tasks. */
	@Override
	public void disablePlugin(Plugin plugin) {
		if(!plugin.isEnabled()) return;
		this.out.println("Disabling " + plugin.getDescription().getName());
		((JavaPlugin) plugin).setEnabled(false);
		this.handlers.removeIf(handler -> handler[0] == plugin);
		// Services the plug-in registered stay with the services manager, unlike Bukkit, which
		// unregisters them on disable.
		this.tasks.values().removeIf(task -> task[0] == plugin);
	}

	/** "/label args" from a player or the console reaches the plug-in that declares the command. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = java.util.Arrays.copyOfRange(words, 1, words.length);
		for(JavaPlugin plugin : this.plugins.values()) {
			if(plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(label)) {
				// The result is dropped and no permission is checked; Bukkit sends the command's
				// usage when onCommand returns false. Aliases are not matched here.
				plugin.onCommand(sender, new Command(label), label, args);
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	@Override
	public int runTask(Plugin plugin, Runnable task) {
		return this.schedule(plugin, task, 1, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return this.schedule(plugin, task, Math.max(1, delay), period);
	}

	private int schedule(Plugin plugin, Runnable task, long delay, long period) {
		int id = this.nextTaskId++;
		this.tasks.put(Integer.valueOf(id), new Object[] {plugin, task, new long[] {this.currentTick + delay, period}});
		return id;
	}

	@Override
	public void cancelTask(int taskId) {
		this.tasks.remove(Integer.valueOf(taskId));
	}

	/** True while the task is scheduled and not cancelled. */
	@Override
	public boolean isCurrentlyRunning(int taskId) {
		return this.tasks.containsKey(Integer.valueOf(taskId));
	}

	/** Advances the given number of ticks, running the tasks that fall due in each; a task that
	 * throws is printed and the server goes on. */
	public void tick(long ticks) {
		for(long i = 0; i < ticks; i++) {
			this.currentTick++;
			for(Integer id : new ArrayList<Integer>(this.tasks.keySet())) {
				Object[] task = this.tasks.get(id);
				if(task == null || ((long[]) task[2])[0] != this.currentTick) continue;
				long[] time = (long[]) task[2];
				// A period of 0 or less runs the task once here; Bukkit turns a period of 0 into
				// one tick, so the task repeats every tick.
				if(time[1] > 0) time[0] += time[1];
				else this.tasks.remove(id);
				try {
					((Runnable) task[1]).run();
				} catch(RuntimeException e) {
					e.printStackTrace(this.out);
				}
			}
		}
	}

	/** The player of that name, made on first use; it is online only after join. */
	public StandInPlayer player(String name) {
		return this.players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(this, name, this.worlds.get(0)));
	}

	public void join(StandInPlayer player) {
		if(!this.online.contains(player)) this.online.add(player);
	}

	public void quit(StandInPlayer player) {
		this.online.remove(player);
	}

	public World getWorld(String name) {
		for(World world : this.worlds) if(world.getName().equalsIgnoreCase(name)) return world;
		return null;
	}

	@Override
	public Player[] getOnlinePlayers() {
		return this.online.toArray(new Player[0]);
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found; Bukkit also matches an online player whose
		// name starts with the given text.
		for(Player player : this.online) if(player.getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	@Override
	public Player getPlayer(UUID id) {
		for(Player player : this.online) if(player.getUniqueId().equals(id)) return player;
		return null;
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<World>(this.worlds);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this.services;
	}

	@Override
	public CommandSender getConsoleSender() {
		return this.console;
	}

	@Override
	public int broadcastMessage(String message) {
		// Only online players receive it; Bukkit sends a broadcast to the console as well.
		for(Player player : this.online) player.sendMessage(message);
		return this.online.size();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if(title.length() > 32) throw new IllegalArgumentException("Title must be no longer than 32 characters");
		// The size is not checked; Bukkit requires a chest inventory's size to be a multiple of 9.
		return new StandInInventory(InventoryType.CHEST, size, title, owner instanceof HumanEntity ? (HumanEntity) owner : null);
	}
}
