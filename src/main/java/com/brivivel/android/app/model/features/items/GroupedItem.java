package com.brivivel.android.app.model.features.items;

/**
 * An item that may belong to one of its feature's groups.
 */
public interface GroupedItem {

    /**
     * Null for an item without a group.
     */
    String getGroupId();
}
