package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of the event's timeline: a post, a photo or a group of photos; its "type" names the kind
 * that the JSON is read into. timeStamp is in epoch milliseconds.
 */
public class TimeLineItem {

    private static final Map<String, Class<? extends TimeLineItem>> TYPES = new HashMap<>();

    static {
        // Item kinds reuse the entries' type values: "post" reads as a TimeLinePost and "photo" as
        // a TimeLinePhoto. An item and its entry therefore share one type.
        TYPES.put(TimeLinePostContentEntry.TYPE, TimeLinePost.class);
        TYPES.put(TimeLinePhotoContentEntry.TYPE, TimeLinePhoto.class);
        TYPES.put(TimeLineDisplayGroup.TYPE, TimeLineDisplayGroup.class);
    }

    /**
     * This is declared after the static block, so the factory receives TYPES already filled.
     */
    public static final TypeFieldAdapterFactory<TimeLineItem> JSON_TYPES = new TypeFieldAdapterFactory<>(
            TimeLineItem.class, TYPES);

    public String id;
    public String type;
    public long timeStamp;
}
