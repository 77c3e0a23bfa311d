package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.HasPriority;

/**
 * A place of the event (a hall, a restaurant, a hotel) with its address.
 */
public class Place implements SearchableItem, GroupedItem, HasPriority {

    public String id;
    public String name;
    public String address;
    public String groupId;
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        // A search finds a place by its name.
        return name;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * The map pin of the place's group: its own for a grouped place, a plain one otherwise.
     */
    @DrawableRes
    public int getGroupIcon(Context context) {
        // Every grouped place gets the same pin whatever its group; only a null groupId gives the
        // plain pin.
        return groupId != null ? R.drawable.ic_pin_group : R.drawable.ic_pin;
    }
}
