/*
 * Represents one tab list group by name and reads or writes its entries under Group.<name> in the
 * shared TabListPrefixFile configuration. Setters only fill fields and return the object for
 * chaining. save then copies the fields that were set into the YAML and writes the file. Getters
 * read straight from the YAML rather than from the fields, so a newly constructed instance sees
 * stored values without any loading step.
 */
package net.lorvaza.other;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lorvaza.file.TabListPrefixFile;

import org.bukkit.configuration.file.YamlConfiguration;

public class TabListGroup {

    private final String group;
    /**
     * These fields stay null until set, and save skips null fields, so only the values given are
     * overwritten.
     */
    private String permission;
    private String prefix;
    private String suffix;
    private String priority;

    public TabListGroup(String group) {
        this.group = group;
    }

    public TabListGroup setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public TabListGroup setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public TabListGroup setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public TabListGroup setPriority(String priority) {
        this.priority = priority;
        return this;
    }

    public void save() {
        YamlConfiguration yaml = TabListPrefixFile.tabList;
        boolean pathsChanged = false;
        if(this.permission != null) {
            yaml.set("Group." + this.group + ".Permission", this.permission);
            pathsChanged = true;
        }
        if(this.prefix != null) {
            yaml.set("Group." + this.group + ".Prefix", this.prefix);
            pathsChanged = true;
        }
        if(this.suffix != null) {
            yaml.set("Group." + this.group + ".Suffix", this.suffix);
            pathsChanged = true;
        }
        if(this.priority != null) {
            yaml.set("Group." + this.group + ".Priority", this.priority);
            pathsChanged = true;
        }
        // The file is written only when at least one field was set, so saving an untouched
        // instance does nothing.
        if(pathsChanged) {
            try {
                yaml.save(TabListPrefixFile.file);
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean delete() {
        YamlConfiguration yaml = TabListPrefixFile.tabList;
        if(yaml.contains("Group." + this.group)) {
            // Setting the group's section to null removes it with all its keys before the file is
            // saved.
            yaml.set("Group." + this.group, null);
            TabListPrefixFile.saveConfig();
            return true;
        } else {
            return false;
        }
    }

    public String getPermission() {
        // A missing key yields an empty string instead of null.
        return TabListPrefixFile.tabList.contains("Group." + this.group + ".Permission") ? TabListPrefixFile.tabList.getString("Group." + this.group + ".Permission") : "";
    }

    public String getPrefix() {
        return TabListPrefixFile.tabList.contains("Group." + this.group + ".Prefix") ? TabListPrefixFile.tabList.getString("Group." + this.group + ".Prefix") : "";
    }

    public String getSuffix() {
        return TabListPrefixFile.tabList.contains("Group." + this.group + ".Suffix") ? TabListPrefixFile.tabList.getString("Group." + this.group + ".Suffix") : "";
    }

    public String getPriority() {
        return TabListPrefixFile.tabList.contains("Group." + this.group + ".Priority") ? TabListPrefixFile.tabList.getString("Group." + this.group + ".Priority") : "";
    }

    public static List<String> getGroups() {
        List<String> groups = new ArrayList<>();
        // Keys are read without descending, so only the group names directly under Group are
        // returned, in the order the configuration yields them.
        for(String group : TabListPrefixFile.tabList.getConfigurationSection("Group").getKeys(false)) {
            groups.add(group);
        }
        return groups;
    }

}
