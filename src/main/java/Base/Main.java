/*
 * Plugin entry point that, on enable, stores itself in a static field, creates the reports-file
 * manager, binds four command names to executors, registers the join listener, then fills in and
 * saves the main config before saving reports.yml. The command and listener classes reach the
 * config and the report manager only through that static field, so it is set before anything else.
 */
package Base;

import Commands.Command_Report;
import Commands.Command_TeamSpeak;
import Commands.Command_Website;

import Features.WartungModus;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Assigned first in onEnable; executors and the listener read the config and the report
	 * manager through it.
	 */
	public static Main main;
	public Report_ConfigManager cm;
	
	public void onEnable() {
		main = this;
		cm = new Report_ConfigManager();
		registerCommands();
		registerEvents();
		// Defaults are added after commands are registered, but executors read the config only
		// when run, so the keys exist by then.
		ConfigReloader();
		cm.registerConfig();
		cm.savecfg();
		System.out.println("[ServerFeatures] has Started! Version: 1.0");
	}
	
	public void ConfigReloader() {
		reloadConfig();
		getConfig().options().header("This a the Config from this Plugin!");
		 
		 getConfig().addDefault("Commands.Website.Message", "Our Website: example.com");
		 getConfig().addDefault("Commands.Website.Enable", true);
		 getConfig().addDefault("Commands.TeamSpeak.Message", "Our TeamSpeak IP: example.com");
		 getConfig().addDefault("Commands.TeamSpeak.Enable", true);
		 
		 getConfig().addDefault("Features.ServerMode.KickMessage", "§c§lThis Server is in maintenance work");
		 getConfig().addDefault("Features.ServerMode.Enable", true);
		 getConfig().addDefault("Features.ServerMode.Activ", false);
		 
		 getConfig().addDefault("Features.Reports.Enable", true);
		 // With copyDefaults, saveConfig writes any missing keys while values already in the file
		 // stay as they are.
		 getConfig().options().copyDefaults(true);
		 saveConfig();
	 }
	 
	public void registerCommands() {
		getCommand("website").setExecutor(new Command_Website());
		getCommand("teamspeak").setExecutor(new Command_TeamSpeak());
		getCommand("servermode").setExecutor(new WartungModus());
		getCommand("report").setExecutor(new Command_Report()); 
	}
	
	public void registerEvents() {
		getServer().getPluginManager().registerEvents(new WartungModus(), this);
	}
	
}
