/*
 * Holds a section's id, title and item type, fixed once the static factory makes it; the section
 * keeps no items itself, only the type they all share.
 */
package com.brivivel.android.app.adapters.events.card.features;

/**
 * A titled section of a feature's items, all of one type.
 */
public class FeatureSection {

    private final int mId;
    private final String mTitle;
    private final FeatureItem.Type mType;

    /**
     * Private, so sections are made only through createFeatureSection.
     */
    private FeatureSection(int id, String title, FeatureItem.Type type) {
        mId = id;
        mTitle = title;
        mType = type;
    }

    public static FeatureSection createFeatureSection(int id, String title, FeatureItem.Type type) {
        return new FeatureSection(id, title, type);
    }

    public int id() {
        return mId;
    }

    public String title() {
        return mTitle;
    }

    public FeatureItem.Type type() {
        return mType;
    }
}
