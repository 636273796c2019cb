// Stand-in for the Bukkit server API and the server: main enables the plug-in and reads players' lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Real Bukkit servers have no such method; here the player is added online first and the
	 * listeners are then called synchronously.
	 */
	public void join(Player player) throws ReflectiveOperationException {
		Bukkit.getOnlinePlayers().add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			boolean typed = words.length > 1 && words[1].startsWith("/");
			Player player = words.length > 1 ? players.computeIfAbsent(words[typed ? 0 : 1], Player::new) : null;
			Command command = typed ? plugin.getCommand(words[1].substring(1)) : null;
			if (command != null) command.execute(words[0].equals("console") ? Bukkit.getConsoleSender() : player, command.getName(), Arrays.copyOfRange(words, 2, words.length));
			else if (typed) player.sendMessage("Unknown command: " + words[1]);
			else if (words.length == 2 && words[0].equals("join")) plugin.getServer().join(player);
			else if (words.length == 2 && words[0].equals("op")) player.setOp(true);
			else if (words.length == 3 && words[0].equals("perm")) player.addPermission(words[2]);
			else System.out.println("Lines: join NAME | op NAME | perm NAME NODE | NAME /COMMAND ARG...");
		}
	}

}
