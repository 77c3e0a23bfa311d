package com.brivivel.android.app.model.features.items;

import java.io.Serializable;

/**
 * A speaker of the event, as the speakers feature lists them; sessions name their speakers by id.
 */
public class Speaker implements Serializable {

    public String id;
    public String name;
    public String position;
}
