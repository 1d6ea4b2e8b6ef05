// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }

}
