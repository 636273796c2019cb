// Stand-in for the Bukkit server API: a plug-in described by plugin.yml, config.yml in plugins/NAME.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private final Server server = new Server();
	private YamlConfiguration config;

	public void onEnable() {
	}

	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Reads only the file on disk; Bukkit also takes defaults from a config.yml bundled inside the
	 * plug-in.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public Server getServer() {
		return server;
	}

}
