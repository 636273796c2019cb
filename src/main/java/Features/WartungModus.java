/*
 * Maintenance mode: the command switches Features.ServerMode.Activ in the main config and saves
 * it, and the join listener kicks players without op or sf.servermode.join while that flag is
 * true. The Enable flag gates only the command; the join check reads Activ whatever Enable holds.
 * One class serves as both executor and listener, and it holds no fields, so each instance acts
 * alike.
 */
package Features;

import Base.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WartungModus implements Listener, CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(Main.main.getConfig().getBoolean("Features.ServerMode.Enable")) {
			// Op status alone is enough; otherwise sf.servermode is needed.
			if(!sender.isOp() && !sender.hasPermission("sf.servermode")) {
				sender.sendMessage("§cYou don't have permissions to do that!");
				return true;
			}
			// Usage is shown only with no arguments; two or more arguments, or one argument other
			// than on or off, end at the final return true with no message.
			if(args.length == 0 && cmd.getName().equalsIgnoreCase("servermode")) {  sender.sendMessage("§c/servermode <on|off>"); return true; }
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("on")) {
					// If the flag already has the requested value, the current state is only
					// reported and nothing is saved.
					if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ") == false ) {
						Main.main.getConfig().set("Features.ServerMode.Activ", true);
						// Saving keeps the flag across restarts, and the copyDefaults in
						// ConfigReloader does not reset it because existing values are kept.
						Main.main.saveConfig();
						sender.sendMessage("§aServermode is successful enabled!");
						Bukkit.getConsoleSender().sendMessage("§aServermode is successful enabled!");
						return true;
					}else if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ") == true ) {
						sender.sendMessage("§aThis server is already in maintenance work!");
						return true;
					}
				}
				
				if(args[0].equalsIgnoreCase("off")) {
					if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ") == true ) {
						Main.main.getConfig().set("Features.ServerMode.Activ", false);
						Main.main.saveConfig();
						 sender.sendMessage("§aServermode is successful disabled!");
						 Bukkit.getConsoleSender().sendMessage("§aServermode is successful disabled!");
						 return true;
					} else if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ") == false ) {
						sender.sendMessage("§aThe maintenance work already disabled!");
						return true;
					}
				}
			}
		} else {
			sender.sendMessage("§cThis Command is disabled");
			return true;
		}
		return true;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// The empty branch leaves ops and sf.servermode.join holders in, even during maintenance.
		if(p.isOp() || p.hasPermission("sf.servermode.join")) {
			
		}else{
			// When Activ is false, no kick is made and the join goes ahead.
			if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ")) {
				p.kickPlayer(Main.main.getConfig().getString("Features.ServerMode.KickMessage"));
			} else if(Main.main.getConfig().getBoolean("Features.ServerMode.Activ") == false) {
				e.getHandlers();
			}
		}
	}

}
