// Stand-in for the Bukkit server API: the static access to the server's console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {

	public static CommandSender getConsoleSender() {
		return message -> System.out.println("[console] " + message);
	}

}
