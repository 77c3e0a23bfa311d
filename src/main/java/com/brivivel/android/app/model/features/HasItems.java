package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A feature that lists items (sessions, exhibitors, places, attendees, ...).
 */
public interface HasItems<T> {

    /**
     * Implementations here hand back their own stored list, so changes to it show through.
     */
    List<T> getItems();
}
