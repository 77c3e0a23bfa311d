/*
 * One exhibitor: searchable by its company, grouped by groupId and ordered by priority. It is
 * Serializable so that it can travel inside a parceled ExhibitorsFeature.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

import java.io.Serializable;

/**
 * An exhibitor of the event: its company, booth and logo.
 */
public class Exhibitor implements SearchableItem, GroupedItem, HasPriority, Serializable {

    public String id;
    public String company;
    public String booth;
    /**
     * Logo must also be Serializable, because the exhibitor's serialized form includes it.
     */
    public Logo logo;
    /**
     * GroupedListFeature.getGroupName compares this with each Group id to find the category name.
     */
    public String groupId;
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return company;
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
     * The exhibitor's logo image.
     */
    public static class Logo implements Serializable {
        private String url;

        public String getURL() {
            return url;
        }
    }
}
