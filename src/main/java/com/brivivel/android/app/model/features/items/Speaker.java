package com.brivivel.android.app.model.features.items;

import java.io.Serializable;

/**
 * A speaker of the event: name and position.
 */
public class Speaker implements Serializable {

    public String id;
    public String name;
    public String position;
}
