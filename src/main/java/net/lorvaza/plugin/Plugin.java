/*
 * Bukkit entry point for the tab list plugin: onLoad stores the instance, onEnable loads config,
 * sets up the tab list, command and join listener, notes PermissionsEx, then applies the
 * scoreboard.
 */
package net.lorvaza.plugin;

import net.lorvaza.command.TablistCmd;
import net.lorvaza.file.SettingsFile;
import net.lorvaza.file.TabListPrefixFile;
import net.lorvaza.listener.JoinEvent;
import net.lorvaza.other.TablistManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin
{
  /**
   * Set in onLoad, so it is already non-null when onEnable registers the listener.
   */
  private static Plugin instance;
  /**
   * False until onEnable runs.
   */
  public static boolean pex;

  public void onLoad()
  {
    instance = this;
  }

  public void onEnable()
  {
    // Config is loaded first because the console messages below read the prefix from SettingsFile.
    loadFiles();
    TablistManager.initTabList();
    Bukkit.getConsoleSender().sendMessage(SettingsFile.getPrefix() + " §7Das §aPlugin §7wurde §agestartet§7!");
    getCommand("tablist").setExecutor(new TablistCmd());
    Bukkit.getPluginManager().registerEvents(new JoinEvent(), instance);
    // Checked only once here, so this reflects PermissionsEx's state at this moment.
    pex = Bukkit.getPluginManager().isPluginEnabled("PermissionsEx");
    Bukkit.getConsoleSender().sendMessage(SettingsFile.getPrefix() + " §7PermissionsEx: " + (pex ? "§aaktiviert" : "§cdeaktiviert"));
    TablistManager.setScoreboard();
  }

  public void onDisable()
  {
    Bukkit.getConsoleSender().sendMessage(SettingsFile.getPrefix() + " §7Das §aPlugin §7wurde §cgestoppt§7!");
  }

  private static void loadFiles()
  {
    SettingsFile.loadConfig();
    TabListPrefixFile.loadConfig();
  }
}
