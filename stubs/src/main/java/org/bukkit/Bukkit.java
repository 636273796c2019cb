// Stand-in for the Bukkit server API: the console and the players online.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashSet;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {

	private static final Collection<Player> onlinePlayers = new LinkedHashSet<>();

	public static CommandSender getConsoleSender() {
		return message -> System.out.println("[console] " + message);
	}

	/**
	 * Writable here. Bukkit returns a read-only view.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

}
