/*
 * Owns the YAML file that holds the tab list groups, exposed as public static fields that
 * TabListGroup reads and writes directly. loadConfig reads the file if it is present and otherwise
 * calls saveConfig, which seeds six default groups before writing the file.
 */
package net.lorvaza.file;

import java.io.File;
import java.io.IOException;

import net.lorvaza.other.TabListGroup;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class TabListPrefixFile {

    public static File file = new File("plugins/TabList/TabListPrefix.yml");
    /**
     * Parsed once at class initialization; every group lookup and edit goes through this shared
     * object.
     */
    public static YamlConfiguration tabList = YamlConfiguration.loadConfiguration(file);

    public static void loadConfig() {
        if(file.exists()) {
            try {
                tabList.load(file);
            } catch(IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        } else {
            saveConfig();
        }
    }

    public static void saveConfig() {
        // Seeding happens only when the file does not exist yet. Each group's save already writes
        // the file, so on later calls, such as from TabListGroup.delete, this block is skipped and
        // only the current contents are saved.
        if(!file.exists()) {
            // Default Groups
            // Admin
            TabListGroup tl = new TabListGroup("Administrator");
            // Priorities are zero-padded in steps of five, from 000 for Administrator to 025 for
            // Spieler, so the team names built from them keep this order when compared as text.
            tl.setPermission("tablist.admin")
                    .setPrefix("§4Admin §8┃ §4")
                    .setSuffix("§4")
                    .setPriority("000")
                    .save();
            // Developer
            tl = new TabListGroup("Developer");
            tl.setPermission("tablist.dev")
                    .setPrefix("§bDev §8┃ §b")
                    .setSuffix("§b")
                    .setPriority("005")
                    .save();
            // Moderator
            tl = new TabListGroup("Moderator");
            tl.setPermission("tablist.mod")
                    .setPrefix("§cMod §8┃ §c")
                    .setSuffix("§c")
                    .setPriority("010")
                    .save();
            // Supporter
            tl = new TabListGroup("Supporter");
            tl.setPermission("tablist.sup")
                    .setPrefix("§9Sup §8┃ §9")
                    .setSuffix("§9")
                    .setPriority("015")
                    .save();
            // Vip
            tl = new TabListGroup("VIP");
            tl.setPermission("tablist.vip")
                    .setPrefix("§5VIP §8┃ §5")
                    .setSuffix("§5")
                    .setPriority("020")
                    .save();
            // Spieler
            tl = new TabListGroup("Spieler");
            tl.setPermission("tablist.spieler")
                    .setPrefix("§7")
                    .setSuffix("§7")
                    .setPriority("025")
                    .save();
        }
        try {
            tabList.save(file);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

}
