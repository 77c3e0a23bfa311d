package com.brivivel.android.app.model.features.items;

import java.io.Serializable;

/**
 * A sponsor of the event.
 */
public class Sponsor implements Serializable {

    /**
     * Unlike the other items, a sponsor is neither searchable nor ordered by priority.
     */
    public String id;
    public String name;
}
