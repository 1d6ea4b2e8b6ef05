// Stand-in for the Bukkit server API (not served by any registry here): only what TabList calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    // The keys of this section alone, in file order; TabList never asks for deep keys
    public Set<String> getKeys(boolean deep) {
        // This is a live view, so calling set() while iterating it throws here. Bukkit returns a
        // copy.
        return map.keySet();
    }

    public Object get(String path) {
        Object value = map;
        for(String key : path.split("\\.")) {
            if(!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    // Creates the missing sections on the way; null removes the key and leaves its section in place
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for(int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if(!(child instanceof Map)) {
                if(value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if(value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

}
