package com.brivivel.android.app.model.timeline;

import android.net.Uri;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content of the timeline (a post, a photo, ...) as something else points at it; its "type"
 * names the kind that the JSON is read into. rev is the revision an edit must name.
 */
public class TimeLineContentEntry {

    private static final Map<String, Class<? extends TimeLineContentEntry>> TYPES = new HashMap<>();

    static {
        TYPES.put(TimeLinePostContentEntry.TYPE, TimeLinePostContentEntry.class);
        TYPES.put(TimeLinePhotoContentEntry.TYPE, TimeLinePhotoContentEntry.class);
    }

    /**
     * This is declared after the static block, so the factory receives TYPES already filled.
     */
    public static final TypeFieldAdapterFactory<TimeLineContentEntry> JSON_TYPES = new TypeFieldAdapterFactory<>(
            TimeLineContentEntry.class, TYPES);

    public String type;
    public String rev;
    /**
     * Starts as an empty Attrs, so an entry built in code can set title or url without a null
     * check.
     */
    public Attrs attrs = new Attrs();
    public List<Attachment> attachments;
    public Hidden hidden;

    /**
     * The text (title) and, for a photo, its URL; a photo still being sent has only its local
     * image.
     */
    public static class Attrs {
        public String title;
        public String url;
        /**
         * Transient, so serialization skips it and the local image URI never leaves this device.
         */
        public transient Uri localImageUri;
    }
}
