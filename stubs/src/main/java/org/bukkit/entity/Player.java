// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private String displayName;
    private Scoreboard scoreboard;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.displayName = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only the names typed after join count, whereas Bukkit also grants operators and
        // plugin.yml default permissions.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

}
