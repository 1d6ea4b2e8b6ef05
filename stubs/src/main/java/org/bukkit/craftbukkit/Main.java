// Stand-in for the Minecraft (Bukkit) server: starts the plug-in as a server does, then reads players' input (README.md).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Main {

    // Arguments: the main classes of other plug-ins to enable first, each under its class's simple name
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        PluginManager pm = Bukkit.getPluginManager();
        // Plug-ins come from class names on the command line, unlike a Bukkit server, which loads
        // plug-in jars from the plugins folder.
        for(String mainClass : args) {
            JavaPlugin other = create(mainClass);
            other.onLoad();
            pm.enablePlugin(other.getClass().getSimpleName(), other);
        }
        Map<String, Object> description;
        try(InputStream in = Main.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = create((String) description.get("main"));
        plugin.onLoad();
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        if(commands != null) {
            for(String name : commands.keySet()) {
                plugin.commands.put(name, new PluginCommand());
            }
        }
        pm.enablePlugin((String) description.get("name"), plugin);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            try {
                if(words[0].equals("join") && words.length > 1) {
                    Bukkit.getOnlinePlayers().add(new Player(words[1], Arrays.asList(words).subList(2, words.length)));
                    pm.callEvent(new PlayerJoinEvent());
                } else if(words[0].equals("tab")) {
                    printTabList();
                } else if(words.length > 1 && words[1].startsWith("/")) {
                    runCommand(plugin, words);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Only this plug-in is disabled; a Bukkit server disables every enabled plug-in when it
        // shuts down.
        plugin.onDisable();
    }

    private static JavaPlugin create(String mainClass) throws ReflectiveOperationException {
        return (JavaPlugin) Class.forName(mainClass).getDeclaredConstructor().newInstance();
    }

    // NAME /LABEL [ARG ...]: that player types the command
    private static void runCommand(JavaPlugin plugin, String[] words) {
        for(Player player : Bukkit.getOnlinePlayers()) {
            if(player.getName().equals(words[0])) {
                String label = words[1].substring(1);
                PluginCommand command = plugin.getCommand(label.toLowerCase());
                if(command == null) {
                    player.sendMessage("Unknown command: /" + label);
                } else {
                    // The boolean result is ignored, whereas Bukkit sends the command's usage
                    // message when onCommand returns false.
                    command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
                }
                return;
            }
        }
        System.out.println(words[0] + " is not online");
    }

    // One line per online player: the prefix, name and suffix of its team, or its name alone
    private static void printTabList() {
        for(Player player : Bukkit.getOnlinePlayers()) {
            String entry = player.getName();
            if(player.getScoreboard() != null) {
                for(Team team : player.getScoreboard().getTeams()) {
                    if(team.hasPlayer(player)) {
                        entry = team.getPrefix() + entry + team.getSuffix();
                        break;
                    }
                }
            }
            System.out.println(entry);
        }
    }

}
