package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

import java.io.Serializable;
import java.util.List;

/**
 * A feature that lists its items in the groups it names.
 */
public class GroupedListFeature<T extends GroupedItem> extends ListFeature<T> implements GroupedFeature {

    /**
     * Null or empty when the feature has no groups; isGrouped checks both.
     */
    private List<Group> groups;

    @Override
    public boolean isGrouped() {
        return groups != null && !groups.isEmpty();
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // Call this only after isGrouped returns true, because groups is read without a null
        // check. The first group whose id equals the item's wins. An item with a null group id
        // matches no group and gets null.
        for (Group group : groups) {
            if (group.id.equals(item.getGroupId())) {
                return group.name;
            }
        }
        return null;
    }

    /**
     * One group of the feature's items.
     */
    public static class Group implements Serializable {
        public String id;
        public String name;
    }
}
