/*
 * Loads reports.yml from the plugin folder when constructed and writes it back on save; an
 * IOException is printed and not rethrown.
 */
package Base;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Report_ConfigManager {
	
	public File file = new File("plugins/ServerFeatures", "reports.yml");
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	public void registerConfig() {
		cfg.options().copyDefaults(true);
		savecfg();
	}
	
	public void savecfg() {
			try {
				cfg.save(file);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
	}

}
