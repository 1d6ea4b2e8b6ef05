// Stand-in for the PermissionsEx plug-in (not served by any registry here): only what TabList calls.
package ru.tehkode.permissions;

public class PermissionUser {

    private final String[] groupNames;

    public PermissionUser(String[] groupNames) {
        this.groupNames = groupNames;
    }

    public String[] getGroupNames() {
        return groupNames;
    }

}
