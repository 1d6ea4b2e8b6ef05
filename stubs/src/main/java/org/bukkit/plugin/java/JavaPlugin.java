// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    // Filled by the server from plugin.yml's commands
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Exact key match. Bukkit lowercases the name first.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

}
