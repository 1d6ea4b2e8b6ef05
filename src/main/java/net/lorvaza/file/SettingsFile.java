/*
 * Holds the plugin's message settings in Settings.yml under the plugins/TabList folder. The file
 * is loaded once when the class initializes and shared through static methods. loadConfig reads
 * the file if it exists and otherwise writes defaults through saveConfig.
 */
package net.lorvaza.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class SettingsFile {

    private static File file = new File("plugins/TabList/Settings.yml");
    private static YamlConfiguration settings = YamlConfiguration.loadConfiguration(file);

    public static void saveConfig() {
        // Defaults are written only when the file is missing; otherwise the in-memory values are
        // saved back unchanged.
        if(!file.exists()) {
            settings.set("Server.Prefix", "§8» §c§lTabList §8┃§7");
            settings.set("Server.NoPerm", "{Prefix} §cDazu hast du keine Rechte!");
            settings.set("Server.Argument", "{Prefix} §cBitte gebe ein gültiges Argument an!");
            try {
                settings.save(file);
            } catch(IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                settings.save(file);
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadConfig() {
        if(!file.exists()) {
            saveConfig();
        } else {
            try {
                settings.load(file);
            } catch(IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getPrefix() {
        return settings.getString("Server.Prefix");
    }

    public static String getNoPerm() {
        // Replaces the {Prefix} placeholder with the configured prefix, so the default becomes the
        // prefix text followed by the no-permission notice.
        return settings.getString("Server.NoPerm").replace("{Prefix}", settings.getString("Server.Prefix"));
    }

    public static String getArgument() {
        return settings.getString("Server.Argument").replace("{Prefix}", settings.getString("Server.Prefix"));
    }

    public static Object getPath(String path) {
        return settings.get(path);
    }

}
