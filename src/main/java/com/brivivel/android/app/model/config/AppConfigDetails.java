package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What a stage config holds: its name, its look, its features and, for the app's own stage, the
 * event that a guide-style app opens.
 */
public class AppConfigDetails {

    /**
     * Kind of the app's stage: a guide opens one event, a container lists many.
     */
    public enum Type {
        guide, container
    }

    public String name;
    public Type type;
    public String eventId;
    public Appearance appearance;
    public List<Feature> features;

    /**
     * The items of all the features that list items, feature by feature.
     */
    public List<SearchableItem> items() {
        List<SearchableItem> items = new ArrayList<>();
        // This throws NullPointerException where the config has no features.
        for (Feature feature : features) {
            // A feature without items, or with a null list, adds nothing.
            if (feature instanceof HasItems && ((HasItems<?>) feature).getItems() != null) {
                for (Object item : ((HasItems<?>) feature).getItems()) {
                    // Every item must implement SearchableItem, or this cast throws
                    // ClassCastException.
                    items.add((SearchableItem) item);
                }
            }
        }
        return items;
    }

    /**
     * The feature of the id; null where there is none.
     */
    public Feature feature(String id) {
        for (Feature feature : features) {
            // The first match wins. A feature with a null id throws here.
            if (feature.id().equals(id)) {
                return feature;
            }
        }
        return null;
    }
}
