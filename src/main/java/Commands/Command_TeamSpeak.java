/*
 * Sends the configured TeamSpeak message to senders with sf.teamspeak, or a disabled or
 * no-permission notice.
 */
package Commands;

import Base.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_TeamSpeak implements CommandExecutor {
 
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(Main.main.getConfig().getBoolean("Commands.TeamSpeak.Enable")) {
			 if( sender.hasPermission("sf.teamspeak")) {
				if(cmd.getName().equalsIgnoreCase("teamspeak")) { sender.sendMessage(Main.main.getConfig().getString("Commands.TeamSpeak.Message")); return true; }
			} else {
				sender.sendMessage("§cYou don't have permissions to do that!");
				return true;
			}
		} else if(Main.main.getConfig().getBoolean("Commands.TeamSpeak.Enable") == false ) {
			sender.sendMessage("§cThis Command is disabled");
			return true;
		}
		return false;
	}

}
