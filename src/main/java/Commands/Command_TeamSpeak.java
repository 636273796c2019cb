package Commands;

import Base.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the configured address; it is gated first by the enable flag, then by permission.
 */
public class Command_TeamSpeak implements CommandExecutor {
 
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
		if(Main.main.getConfig().getBoolean("Commands.TeamSpeak.Enable")) {
			 if( p.hasPermission("sf.teamspeak")) {
				// If the command name does not match, control reaches the false return and the
				// usage line is shown.
				if(cmd.getName().equalsIgnoreCase("teamspeak")) { p.sendMessage(Main.main.getConfig().getString("Commands.TeamSpeak.Message")); return true; }
			} else {
				p.sendMessage("§cYou don't have permissions to do that!");
				return true;
			}
		} else if(Main.main.getConfig().getBoolean("Commands.TeamSpeak.Enable") == false ) {
			p.sendMessage("§cThis Command is disabled");
			return true;
		}
		return false;
	}

}
