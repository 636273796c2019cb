/*
 * Handles /report by storing the reason under the player name in reports.yml and sending it to
 * online players holding sf.report.get.
 */
package Commands;

import Base.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_Report implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(Main.main.getConfig().getBoolean("Features.Reports.Enable")) {
			if(cmd.getName().equalsIgnoreCase("report")) {
				// Exactly two arguments are needed, so a reason is one word; three or more fall
				// through to the final return true with no message.
				if(args.length <= 1 ) { sender.sendMessage("§c/report <Player> <Grund>"); return true; }
				if(args.length == 2) {
					String player = args[0];
					String reason = args[1];
					
					// The key is the name as typed, so "/report Steve spam" then "/report Steve
					// hack" leaves only hack.
					Main.main.cm.cfg.set("Reports." + player, reason);
					Main.main.cm.savecfg();
					sender.sendMessage("§aYou reported §c" + player);
					
					for(Player staff : Bukkit.getOnlinePlayers()) if(staff.hasPermission("sf.report.get")) {
					staff.sendMessage("§cPlayer §6" + args[0] + " §care reported!");
					staff.sendMessage("§cReason: " + reason);
					}
					
					return true;
				}				
			}
		} else {
			sender.sendMessage("§cThis Command is disabled"); return true;
		}
		
		return true;
	}

}
