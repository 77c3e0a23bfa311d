package com.brivivel.android.app.model.timeline;

/**
 * A text post of the timeline.
 */
public class TimeLinePostContentEntry extends TimeLineContentEntry {

    /**
     * TimeLineItem also uses this value to read a post item as a TimeLinePost.
     */
    public static final String TYPE = "post";
}
