package com.brivivel.android.app.adapters.events.card.features;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;

/**
 * One item of a feature's list, read as its type says.
 */
public class FeatureItem {

    /**
     * The kind of item: a Speaker, a Sponsor or an Exhibitor.
     */
    public enum Type {
        SPEAKER,
        SPONSOR,
        EXHIBITOR
    }

    private final Type mType;
    private final Object mItem;

    /**
     * The item must be of the class its type names, because title() and subtitle() cast it without
     * checking.
     */
    FeatureItem(Type type, Object item) {
        mType = type;
        mItem = item;
    }

    public String title() {
        switch (mType) {
            case SPEAKER:
                return ((Speaker) mItem).name;
            case SPONSOR:
                return ((Sponsor) mItem).name;
            // Any type other than SPEAKER and SPONSOR is read as an Exhibitor, so a new type would
            // be cast to Exhibitor.
            default:
                return ((Exhibitor) mItem).company;
        }
    }

    /**
     * The speaker's position or the exhibitor's booth; null for a sponsor.
     */
    public String subtitle() {
        switch (mType) {
            case SPEAKER:
                return ((Speaker) mItem).position;
            case EXHIBITOR:
                return ((Exhibitor) mItem).booth;
            default:
                return null;
        }
    }
}
