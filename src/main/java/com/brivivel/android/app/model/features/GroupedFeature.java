package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature whose items may fall into named groups (categories of exhibitors, kinds of places).
 */
public interface GroupedFeature {

    /**
     * Whether the feature names any groups to sort its items into.
     */
    boolean isGrouped();

    /**
     * The name of the item's group, or null for an item without one.
     */
    String getGroupName(GroupedItem item);
}
