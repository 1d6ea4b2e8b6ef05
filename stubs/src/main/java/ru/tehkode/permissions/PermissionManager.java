// Stand-in for the PermissionsEx plug-in (not served by any registry here): only what TabList calls.
package ru.tehkode.permissions;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PermissionManager {

    private final YamlConfiguration permissions;

    public PermissionManager(YamlConfiguration permissions) {
        this.permissions = permissions;
    }

    // The user's groups from permissions.yml (users: NAME: group: [GROUP, ...]), or "default" when it has none
    public PermissionUser getUser(Player player) {
        Object groups = permissions.get("users." + player.getName() + ".group");
        if(groups instanceof List && !((List<?>) groups).isEmpty()) {
            return new PermissionUser(((List<?>) groups).stream().map(String::valueOf).toArray(String[]::new));
        }
        return new PermissionUser(new String[] {"default"});
    }

}
