/*
 * Handles the tablist command for players holding tablist.use. It can list the groups stored in
 * the tab list file, reload the scoreboard, delete a group, or create or edit a group from prefix,
 * suffix and priority arguments. Each change goes through TabListGroup to the YAML file, and
 * TablistManager then rebuilds the scoreboard teams from that file. Reply texts and the message
 * prefix come from SettingsFile.
 */
package net.lorvaza.command;

import java.util.List;

import net.lorvaza.file.SettingsFile;
import net.lorvaza.other.TabListGroup;
import net.lorvaza.other.TablistManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TablistCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The console and other non-player senders fall through with no reply.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("tablist.use")) {
                if(args.length == 0) {
                    p.sendMessage(SettingsFile.getPrefix() + " §8/§cTablist §8<§aGruppe§8/§alist§8/§areload§8> <§adelete§8/§aset§8>");
                } else if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("list")) {
                        List<String> groups = TabListGroup.getGroups();
                        if(groups.size() != 0) {
                            p.sendMessage(SettingsFile.getPrefix() + " §7Es sind derzeit §a" + groups.size() + " §7Gruppen registriert!");
                            for(String group : groups) {
                                TabListGroup g = new TabListGroup(group);
                                String prefix = g.getPrefix();
                                String suffix = g.getSuffix();
                                String priority = g.getPriority();
                                // Shows the group name, the prefix applied to the caller's own
                                // name, the suffix followed by its codes with § turned into &, and
                                // the priority; a suffix of §4 shows as &4 in the last part.
                                p.sendMessage("§8» §7" + group + " §8┃ " + prefix + p.getName() + " §8┃ " + suffix + suffix.replace('§', '&') + " §8┃ §a" + priority);
                            }
                        } else {
                            p.sendMessage(SettingsFile.getPrefix() + " §cEs sind keine Gruppen vorhanden!");
                        }
                    } else if(args[0].equalsIgnoreCase("reload")) {
                        // A new scoreboard is built first and then every online player is moved
                        // onto it, because teams from the previous scoreboard are not carried
                        // over.
                        TablistManager.initTabList();
                        TablistManager.setScoreboard();
                        p.sendMessage(SettingsFile.getPrefix() + " §7Die §aPrefix §7wurde §a§nneugeladen§7!");
                    } else {
                        p.sendMessage(SettingsFile.getArgument());
                    }
                } else if(args.length == 2) {
                    // A second word other than delete or set gets no reply.
                    if(args[1].equalsIgnoreCase("delete")) {
                        TabListGroup group = new TabListGroup(args[0]);
                        if(group.delete()) {
                            p.sendMessage(SettingsFile.getPrefix() + " §aDie Gruppe wurde erfolgreich gelöscht!");
                        } else {
                            p.sendMessage(SettingsFile.getArgument());
                        }
                    } else if(args[1].equalsIgnoreCase("set")) {
                        // Here set only prints usage; the values are given by the five- or
                        // six-word form below.
                        p.sendMessage(SettingsFile.getPrefix() + " §8/§cTablist " + args[0] + " §7set §8<§aPrefix§8> <§aSuffix§8> <§aPriorität§8>");
                    }
                } else if(args.length == 5 || args.length == 6) {
                    if(args[1].equalsIgnoreCase("set") || args[1].equalsIgnoreCase("create")) {
                        TabListGroup group = new TabListGroup(args[0]);
                        // With six words the prefix is two words joined by a space: Admin set
                        // &4Admin &8| &4 000 gives prefix §4Admin §8|, suffix §4 and priority 000.
                        // With five words args[2] alone is the prefix. In both forms the last two
                        // words are the suffix and the priority.
                        String prefix = args[2].replace('&', '§') + (args.length == 6 ? " " + args[3].replace('&', '§') : "");
                        String suffix = args[args.length - 2].replace('&', '§');
                        String priority = args[args.length - 1];
                        // Permission stays unset here, so save keeps any permission already stored
                        // for the group.
                        group.setPrefix(prefix).setSuffix(suffix).setPriority(priority).save();
                        // Only the teams are rebuilt here. Online players get the new scoreboard
                        // when setScoreboard next runs, such as on reload or on a join.
                        TablistManager.initTabList();
                        p.sendMessage(SettingsFile.getPrefix() + " §aDie Gruppe wurde erfolgreich bearbeitet!");
                    }
                } else {
                    p.sendMessage(SettingsFile.getArgument());
                }
            } else {
                p.sendMessage(SettingsFile.getNoPerm());
            }
        }
        return false;
    }

}
