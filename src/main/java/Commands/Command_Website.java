/*
 * Sends the configured website message to senders with sf.website, or a disabled or no-permission
 * notice.
 */
package Commands;

import Base.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_Website implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(Main.main.getConfig().getBoolean("Commands.Website.Enable")) {
			// The permission is checked before the command name, so return false is reached only
			// when the command is enabled, the sender is permitted and the name is not website.
			if(!sender.hasPermission("sf.website")) {
				sender.sendMessage("§cYou don't have permissions to do that!");
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("website")) { sender.sendMessage(Main.main.getConfig().getString("Commands.Website.Message")); return true; }
			
		} else if(Main.main.getConfig().getBoolean("Commands.Website.Enable") == false) {
			sender.sendMessage("§cThis Command is disabled"); return true;
		}
		return false;
	}
	
	
}
