package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

import java.io.Serializable;

/**
 * A speaker of the event, as the speakers feature lists them; sessions name their speakers by id.
 */
public class Speaker implements SearchableItem, HasPriority, Serializable {

    /**
     * The id that sessions list in their speakers field to name this speaker.
     */
    public String id;
    public String name;
    public String position;
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        // A search finds a speaker by name.
        return name;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
