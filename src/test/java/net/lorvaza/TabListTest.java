/*
 * Each test runs the server's main class with scripted console lines and captures stdout and
 * stderr together. It then checks the printed messages, the lines printed for tab, and the YAML
 * files under plugins/TabList. The BeforeEach hook empties the plugins folder, so every run is a
 * first start unless the test writes files before it. Any printed stack trace fails the test
 * through run's Exception check.
 */
package net.lorvaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each run starts the stand-in server in a new JVM, as the README does, with the input typed on its console.
class TabListTest {

    private static final Path GROUPS = Path.of("plugins/TabList/TabListPrefix.yml");
    private static final String GROUP_NOT_FOUND = "§cBitte kontaktiere ein Teammitglied! Deine Gruppe wurde nicht gefunden!";

    @BeforeEach
    void removePluginFiles() throws Exception {
        // Files.walk includes the plugins folder itself, and the reverse sort puts each path
        // before its parent, so contents go before their folder, as File.delete cannot remove a
        // non-empty directory; createDirectories keeps walk from failing when the folder is
        // absent.
        try(Stream<Path> files = Files.walk(Files.createDirectories(Path.of("plugins")))) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private static String run(String input, String... plugins) throws Exception {
        // The child reuses this JVM's java binary and class path, so it finds the plug-in, its
        // plugin.yml and the server classes; extra arguments name plug-in main classes that Main
        // enables first.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "org.bukkit.craftbukkit.Main"));
        command.addAll(List.of(plugins));
        Process server = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing the console sends end of input, so the server's read loop ends even without a
        // stop line; otherwise readAllBytes would wait forever.
        try(OutputStream console = server.getOutputStream()) {
            console.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, server.waitFor(), output);
        assertFalse(output.contains("Exception"), output);
        return output;
    }

    private static int count(String output, String message) {
        // Limit -1 keeps trailing empty pieces, so occurrences equal pieces minus one: "aXbX"
        // split on "X" gives a, b and an empty string, hence 2, where the default limit would give
        // 1; the message is read as a regular expression.
        return output.split(message, -1).length - 1;
    }

    @Test
    void firstStartWritesDefaultsAndNextStartLoadsEditedFiles() throws Exception {
        // stop comes first, so the server ends before Bob joins and only the default files are
        // written.
        String output = run("stop\njoin Bob tablist.mod\n");
        assertTrue(output.contains("Das §aPlugin §7wurde §agestartet") && output.contains("PermissionsEx: §cdeaktiviert"), output);
        assertTrue(output.endsWith("wurde §cgestoppt§7!\n") && !output.contains("Bob"), output);
        String groups = Files.readString(GROUPS);
        for(String group : List.of("Administrator", "Developer", "Moderator", "Supporter", "VIP", "Spieler")) {
            assertTrue(groups.contains("  " + group + ":\n    Permission: "), groups);
        }
        Path settings = Path.of("plugins/TabList/Settings.yml");
        // Editing both files between runs checks that the second start reads them rather than
        // rewriting the defaults.
        Files.writeString(settings, Files.readString(settings).replace("TabList", "Lobby"));
        Files.writeString(GROUPS, groups.replace("§cMod §8┃ §c", "§2Mod"));
        output = run("join Bob tablist.mod\ntab\n");
        assertTrue(output.startsWith("§8» §c§lLobby") && output.contains("\n§2ModBob§c\n"), output);
    }

    @Test
    void joinShowsThePermissionsGroupOrTellsItIsMissing() throws Exception {
        // Bob holds both tablist.vip and tablist.mod yet must show the Moderator prefix; Eve holds
        // nothing and must get exactly one not-found message.
        String output = run("join Bob tablist.vip tablist.mod\njoin Eve\ntab\n");
        assertTrue(output.contains("\n§cMod §8┃ §cBob§c\nEve\n"), output);
        assertTrue(output.contains("[Eve] §8» §c§lTabList §8┃§7 " + GROUP_NOT_FOUND) && count(output, GROUP_NOT_FOUND) == 1, output);
    }

    @Test
    void tablistListsAndDeletesGroups() throws Exception {
        // Each of the six group names becomes its own command, for example VIP becomes "Ann
        // /tablist VIP delete" and a newline.
        String output = run("join Ann tablist.use\nAnn /tablist\nAnn /tablist list\nAnn /tablist VIP set\n"
                + "Administrator Developer Moderator Supporter VIP Spieler".replaceAll("(\\w+)", "Ann /tablist $1 delete\n")
                + "Ann /tablist list\n");
        assertTrue(output.contains("[Ann] §8» §c§lTabList §8┃§7 §8/§cTablist §8<§aGruppe§8/§alist"), output);
        assertTrue(output.contains("§a6 §7Gruppen registriert!\n[Ann] §8» §7Administrator §8┃ §4Admin §8┃ §4Ann §8┃ §4&4 §8┃ §a000\n"), output);
        assertTrue(output.contains("§8/§cTablist VIP §7set §8<§aPrefix§8>"), output);
        assertEquals(6, count(output, "§aDie Gruppe wurde erfolgreich gelöscht!"), output);
        assertTrue(output.contains("§cEs sind keine Gruppen vorhanden!\n"), output);
        assertEquals("Group: {}\n", Files.readString(GROUPS));
    }

    @Test
    void tablistCreateSavesTheGroupWithColours() throws Exception {
        String output = run("join Ann tablist.use\nAnn /tablist Builder create &6Bau &6 030\nAnn /tablist Moderator set &2Mod &2 011\njoin Bob tablist.mod\ntab\n");
        assertTrue(output.contains("§aDie Gruppe wurde erfolgreich bearbeitet!") && output.contains("\nAnn\n§2ModBob§2\n"), output);
        // The & codes are saved as § codes, and the priority 030 is kept as a quoted string with
        // its leading zero.
        assertTrue(Files.readString(GROUPS).endsWith("  Builder:\n    Prefix: §6Bau\n    Suffix: §6\n    Priority: '030'\n"));
    }

    @Test
    void tablistRefusesUnknownInputAndPlayersWithoutPermission() throws Exception {
        String output = run("join Ann tablist.use\njoin Joe tablist.admin\nAnn /tablist Nobody delete\nAnn /tablist foo\n"
                + "Ann /tablist a b c\nJoe /tablist list\n");
        assertEquals(3, count(output, "§cBitte gebe ein gültiges Argument an!"), output);
        assertTrue(output.contains("[Joe] §8» §c§lTabList §8┃§7 §cDazu hast du keine Rechte!"), output);
    }

    @Test
    void reloadShowsTheEditedPrefix() throws Exception {
        String output = run("join Bob tablist.use tablist.mod\nBob /tablist Moderator set &2Mod &8┃&2 &2 011\nBob /tablist reload\ntab\n");
        // The expected line shows the words between set and the last two joined by a space into
        // the prefix, followed by suffix and priority.
        assertTrue(output.contains("§a§nneugeladen§7!\n§2Mod §8┃§2Bob§2\n"), output);
    }

    @Test
    void permissionsExGroupPicksTheFirstTabListGroupContainingIt() throws Exception {
        Files.createDirectories(Path.of("plugins/PermissionsEx"));
        // Bob is in MOD and Eve in builder, while Zed has no entry and the PermissionManager shown
        // gives him the group default; only Bob's group matches a TabList group, so Eve and Zed
        // get the not-found message.
        Files.writeString(Path.of("plugins/PermissionsEx/permissions.yml"), "users:\n  Bob:\n    group: [MOD]\n  Eve:\n    group: [builder]\n");
        String output = run("join Bob\njoin Eve\njoin Zed\ntab\n", "ru.tehkode.permissions.bukkit.PermissionsEx");
        assertTrue(output.contains("PermissionsEx: §aaktiviert") && output.contains("\n§cMod §8┃ §cBob§c\nEve\nZed\n"), output);
        assertTrue(output.contains("[Eve] §8» §c§lTabList §8┃§7 " + GROUP_NOT_FOUND) && output.contains("[Zed] §8» §c§lTabList §8┃§7 " + GROUP_NOT_FOUND), output);
    }

}
