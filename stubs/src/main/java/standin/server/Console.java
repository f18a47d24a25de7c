/* Stand-in for a Minecraft server: part of the small server that runs the plug-ins here. */
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** The server console, through which the players act too. Start it with the server's folder and
 * the plug-in jars; it reads one action a line from standard input:
 * <pre>
 * join NAME | quit NAME | op NAME | perm NAME PERMISSION
 * chat NAME TEXT              (a TEXT that starts with / is the player's command)
 * /COMMAND ARGS               (a command from the console)
 * sign NAME X Y Z L1|L2|L3|L4 (the player places a sign and writes its lines)
 * click NAME right|left X Y Z
 * world NAME WORLD | gamemode NAME MODE
 * give NAME MATERIAL [AMOUNT] | exp NAME AMOUNT
 * slot NAME RAWSLOT MATERIAL [AMOUNT]  (puts a stack into a slot of the open view; AIR empties it)
 * close NAME | tick TICKS | stop
 * </pre>
 * Every message that a player or the console receives is printed after the receiver's name. */
public class Console {
	public final StandInServer server;

	public Console(File folder, List<File> plugins, PrintStream out) throws Exception {
		this.server = new StandInServer(folder, out);
		this.server.loadPlugins(plugins);
	}

	public static void main(String[] args) throws Exception {
		List<File> plugins = new ArrayList<File>();
		for(int i = 1; i < args.length; i++) plugins.add(new File(args[i]));
		Console console = new Console(new File(args[0]), plugins, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			System.out.println("> " + line);
			try {
				console.run(line);
			} catch(RuntimeException e) {
				System.out.println("Could not do that: " + e);
			}
		}
		console.server.stop();
	}

	/** Carries out one line. */
	public void run(String line) {
		String[] words = line.trim().split(" +", 6);
		if(words[0].isEmpty() || words[0].startsWith("#")) return;
		if(words[0].startsWith("/")) {
			this.server.dispatchCommand(this.server.getConsoleSender(), line.trim().substring(1));
			return;
		}
		if(words[0].equals("tick")) {
			this.server.tick(Long.parseLong(words[1]));
			return;
		}
		StandInPlayer player = this.server.player(words[1]);
		switch(words[0]) {
		case "join":
			this.server.join(player);
			this.server.callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			this.server.callEvent(new PlayerQuitEvent(player));
			this.server.quit(player);
			break;
		case "op":
			player.setOp(true);
			break;
		case "perm":
			player.permissions.add(words[2]);
			break;
		case "chat":
			String text = line.trim().split(" +", 3)[2];
			if(text.startsWith("/")) this.server.dispatchCommand(player, text.substring(1));
			else this.server.broadcastMessage("<" + player.getDisplayName() + "> " + text);
			break;
		case "sign":
			StandInWorld.StandInBlock block = ((StandInWorld) player.getWorld()).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			block.setType(Material.SIGN_POST);
			SignChangeEvent signEvent = new SignChangeEvent(block, player, (words[5] + "|||").split("\\|", -1));
			this.server.callEvent(signEvent);
			if(!signEvent.isCancelled() && block.getType() == Material.SIGN_POST) for(int i = 0; i < 4; i++) block.setLine(i, signEvent.getLines()[i]);
			break;
		case "click":
			this.server.callEvent(new PlayerInteractEvent(player, words[2].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, player.getWorld().getBlockAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]))));
			break;
		case "world":
			World from = player.getWorld();
			player.world = this.server.getWorld(words[2]);
			this.server.callEvent(new PlayerChangedWorldEvent(player, from));
			break;
		case "gamemode":
			PlayerGameModeChangeEvent modeEvent = new PlayerGameModeChangeEvent(player, GameMode.valueOf(words[2].toUpperCase()));
			this.server.callEvent(modeEvent);
			if(!modeEvent.isCancelled()) player.gameMode = modeEvent.getNewGameMode();
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			break;
		case "exp":
			player.giveExp(Integer.parseInt(words[2]));
			break;
		case "slot":
			InventoryView view = player.getOpenInventory();
			int rawSlot = Integer.parseInt(words[2]);
			Material material = Material.valueOf(words[3].toUpperCase());
			InventoryClickEvent clickEvent = new InventoryClickEvent(view, rawSlot);
			this.server.callEvent(clickEvent);
			if(!clickEvent.isCancelled()) view.setItem(rawSlot, material == Material.AIR ? null : new ItemStack(material, words.length > 4 ? Integer.parseInt(words[4]) : 1));
			break;
		case "close":
			player.closeInventory();
			break;
		default:
			this.server.getConsoleSender().sendMessage("Unknown action: " + words[0]);
		}
	}
}
