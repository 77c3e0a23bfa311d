/*
 * Exhibitor list in categories; GroupedListFeature supplies the item storage and the group-name
 * lookup.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.GroupedListFeature;

import java.util.List;

/**
 * The event's exhibitors, in their categories.
 */
public class ExhibitorsFeature extends GroupedListFeature<Exhibitor> {

    /**
     * Returns the same list object as getItems; no copy is made.
     */
    public List<Exhibitor> exhibitors() {
        return getItems();
    }
}
