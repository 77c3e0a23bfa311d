package com.brivivel.android.app.model.attendee;

/**
 * An attendee liked the user's post or photo.
 */
public class LikeStory extends AbstractStory {

    /**
     * This is the notification type value that this class stands for.
     */
    public static final String TYPE = "like";
}
