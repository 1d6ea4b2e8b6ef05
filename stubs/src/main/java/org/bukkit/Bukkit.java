// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    private static final CommandSender console = message -> System.out.println(message);
    private static final PluginManager pluginManager = new PluginManager();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private static final List<Player> onlinePlayers = new ArrayList<>();

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    /**
     * This list is mutable and Main adds joining players to it, unlike Bukkit, whose online player
     * collection is unmodifiable.
     */
    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

}
