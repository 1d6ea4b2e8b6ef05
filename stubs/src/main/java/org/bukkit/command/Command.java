// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.command;

public class Command {
}
