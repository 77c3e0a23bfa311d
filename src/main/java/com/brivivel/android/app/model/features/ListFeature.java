/*
 * Keeps a feature's item list; getItems returns the stored list itself, so caller changes alter
 * the feature.
 */
package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

/**
 * A feature that lists its items.
 */
public class ListFeature<T> extends Feature implements HasItems<T> {

    private List<T> items;

    @Override
    public List<T> getItems() {
        return items;
    }
}
