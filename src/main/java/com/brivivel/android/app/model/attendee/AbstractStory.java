package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.timeline.TimeLineContentEntry;

/**
 * A notification telling what another attendee did with the user's content.
 */
public abstract class AbstractStory extends Notification {

    /**
     * This holds the actor and the target; the subclass's TYPE tells what the actor did.
     */
    public Entry entry;

    /**
     * Who did it, and to what.
     */
    public static class Entry {
        public Attendee actor;
        public TimeLineContentEntry target;
    }
}
