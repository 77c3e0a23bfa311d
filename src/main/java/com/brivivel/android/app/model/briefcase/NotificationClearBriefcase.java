package com.brivivel.android.app.model.briefcase;

/**
 * The user cleared the notifications of an event (key: its id, "null" for the app's own) up to
 * and including the version.
 */
public class NotificationClearBriefcase extends Briefcase<NotificationClearBriefcase.NotificationClearAttrs> {

    public static final String TYPE = "nc:clear";

    NotificationClearBriefcase() {
    }

    public NotificationClearBriefcase(String eventId, String version) {
        // This is keyed by event, so each event keeps one clear. Concatenation turns a null
        // eventId into "nc:clear:null".
        super(TYPE, eventId, new NotificationClearAttrs());
        attrs.version = version;
    }

    public static class NotificationClearAttrs {
        public String version;
    }
}
