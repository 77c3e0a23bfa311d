package com.brivivel.android.app.model.features.items;

/**
 * An item of a feature that a search can find by its title.
 */
public interface SearchableItem {

    String getId();

    /**
     * The text a search matches against; each item chooses which of its fields this is.
     */
    String getTitle();
}
