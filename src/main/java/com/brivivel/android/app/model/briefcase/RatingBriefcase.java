package com.brivivel.android.app.model.briefcase;

/**
 * The user's rating of one item, with the item's name and kind.
 */
public class RatingBriefcase extends Briefcase<RatingBriefcase.RatingAttrs> {

    public static final String TYPE = "rating";

    RatingBriefcase() {
    }

    public RatingBriefcase(String key, String name, String tag) {
        // This is keyed by item, so rating an item again replaces the earlier record.
        super(TYPE, key, new RatingAttrs());
        attrs.key = key;
        attrs.name = name;
        attrs.tag = tag;
    }

    public static class RatingAttrs {
        public String key;
        public String name;
        public String tag;
        /**
         * The value is not set by the constructor and stays 0 until assigned.
         */
        public float value;
    }
}
