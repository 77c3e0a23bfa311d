package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.attendee.CommentStory;
import com.brivivel.android.app.model.attendee.LikeStory;
import com.brivivel.android.app.utils.TypeFieldAdapterFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One notification of the user, of an event or (without one) of the app itself. Ids grow with
 * time, so comparing two ids tells the newer. Its "type" names the kind that the JSON is read into.
 */
public class Notification {

    /**
     * Maps each type value to the kind its JSON is read into. Only likes and comments are
     * registered, and a new kind needs an entry here.
     */
    private static final Map<String, Class<? extends Notification>> TYPES = new HashMap<>();

    static {
        TYPES.put(LikeStory.TYPE, LikeStory.class);
        TYPES.put(CommentStory.TYPE, CommentStory.class);
    }

    /**
     * This is declared after the static block, so the factory receives TYPES already filled.
     */
    public static final TypeFieldAdapterFactory<Notification> JSON_TYPES =
            new TypeFieldAdapterFactory<>(Notification.class, TYPES);

    private String id;
    private String event;
    /**
     * A Date, unlike the epoch-millisecond longs that the timeline uses.
     */
    private Date timeStamp;

    public String getId() {
        return id;
    }

    /**
     * The event's id; null for the app's own notifications.
     */
    public String getEvent() {
        return event;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
}
