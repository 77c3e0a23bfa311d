package com.brivivel.android.app.model.timeline;

/**
 * A photo of the timeline, with its text.
 */
public class TimeLinePhotoContentEntry extends TimeLineContentEntry {

    /**
     * TimeLineItem also uses this value to read a photo item as a TimeLinePhoto.
     */
    public static final String TYPE = "photo";
}
