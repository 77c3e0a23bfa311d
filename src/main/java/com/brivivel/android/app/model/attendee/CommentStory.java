package com.brivivel.android.app.model.attendee;

/**
 * An attendee commented on the user's post or photo.
 */
public class CommentStory extends AbstractStory {

    /**
     * This is the notification type value that this class stands for.
     */
    public static final String TYPE = "comment";
}
