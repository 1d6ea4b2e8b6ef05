// Stand-in for the PermissionsEx plug-in (not served by any registry here): only what TabList calls.
package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {

    private static PermissionManager permissionManager;

    @Override
    public void onEnable() {
        permissionManager = new PermissionManager(YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml")));
    }

    public static PermissionManager getPermissionManager() {
        return permissionManager;
    }

}
