package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.Collections;

/**
 * Content of the timeline (a post, a photo, ...) as something else points at it; its "type"
 * names the kind that the JSON is read into.
 */
public class TimeLineContentEntry {

    public static final TypeFieldAdapterFactory<TimeLineContentEntry> JSON_TYPES = new TypeFieldAdapterFactory<>(
            TimeLineContentEntry.class, Collections.singletonMap(TimeLinePostContentEntry.TYPE, TimeLinePostContentEntry.class));
}
