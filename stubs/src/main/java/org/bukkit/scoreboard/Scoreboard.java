// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    private final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * Replaces a team of the same name. Bukkit throws instead.
     */
    public Team registerNewTeam(String name) {
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Collection<Team> getTeams() {
        return teams.values();
    }

}
