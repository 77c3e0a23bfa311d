package com.brivivel.android.app.model.features.items;

/**
 * A speaker of the event, as the speakers feature lists them; sessions name their speakers by id.
 */
public class Speaker {

    public String id;
    public String name;
    public String position;
}
