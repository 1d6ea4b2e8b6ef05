/*
 * Builds a scoreboard with one team per tab list group and assigns every online player to a team,
 * which sets the name prefix shown for them. initTabList must run before setScoreboard, because
 * the scoreboard field is only created there and teams are looked up by the names it registers.
 */
package net.lorvaza.other;

import net.lorvaza.file.SettingsFile;
import net.lorvaza.plugin.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TablistManager {

    private static Scoreboard sb;

    public static void initTabList() {
        sb = Bukkit.getScoreboardManager().getNewScoreboard();
        for(String group : TabListGroup.getGroups()) {
            TabListGroup g = new TabListGroup(group);
            String prefix = g.getPrefix();
            String suffix = g.getSuffix();
            String priority = g.getPriority();
            // Team names put the priority before the group name, for example 000Administrator.
            sb.registerNewTeam(priority + group);
            sb.getTeam(priority + group).setPrefix(prefix);
            sb.getTeam(priority + group).setSuffix(suffix);
        }
    }

    public static void setScoreboard() {
        for(Player all : Bukkit.getOnlinePlayers()) {
            boolean groupFound = false;
            if(Plugin.pex) {
                String[] groupNames = PermissionsEx.getPermissionManager().getUser(all).getGroupNames();
                for(String tlGroup : TabListGroup.getGroups()) {
                    // A group matches when its tab list group name contains the player's first PEX
                    // group name, ignoring case, so a PEX group named mod matches Moderator. The
                    // first match in group order wins.
                    if(tlGroup.toLowerCase().contains(groupNames[0].toLowerCase())) {
                        String priority = new TabListGroup(tlGroup).getPriority();
                        // Teams are registered under the tab list group name, not the PEX group name
                        all.setDisplayName(sb.getTeam(priority + tlGroup).getPrefix() + all.getName());
                        sb.getTeam(priority + tlGroup).addPlayer(all);
                        all.setScoreboard(sb);
                        groupFound = true;
                        break;
                    }
                }
            } else {
                for(String tlGroup : TabListGroup.getGroups()) {
                    TabListGroup group = new TabListGroup(tlGroup);
                    // Without PEX, the player gets the first group, in getGroups order, whose
                    // permission they have.
                    if(all.hasPermission(group.getPermission())) {
                        String priority = group.getPriority();
                        all.setDisplayName(sb.getTeam(priority + tlGroup).getPrefix() + all.getName());
                        sb.getTeam(priority + tlGroup).addPlayer(all);
                        all.setScoreboard(sb);
                        groupFound = true;
                        break;
                    }
                }
            }

            // Players left without a team keep their current scoreboard and get this notice.
            if(!groupFound)
                all.sendMessage(SettingsFile.getPrefix() + " §cBitte kontaktiere ein Teammitglied! Deine Gruppe wurde nicht gefunden!");
        }
    }

}
