package com.milavio.logic;

import com.milavio.data.groups.GroupMetaData;
import com.milavio.utils.FilesUtils;

import java.util.LinkedHashMap;

/**
 * The shared contact groups of the older groups feature, kept in the groups file.
 */
public class GroupsLogic {
    private static final GroupsLogic instance = new GroupsLogic();

    private GroupsLogic() {
    }

    public static GroupsLogic getInstance() {
        return instance;
    }

    /**
     * Forgets every group (on sign-out), leaving an empty groups file.
     */
    public void deleteAllGroupsFromMap() {
        FilesUtils.saveGroupsToFile(new LinkedHashMap<String, GroupMetaData>());
    }
}
