/*
 * Reapplies tab list teams and display names to all online players each time any player joins.
 */
package net.lorvaza.listener;

import net.lorvaza.other.TablistManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        TablistManager.setScoreboard();
    }

}
