package com.brivivel.android.app.model.briefcase;

/**
 * The newest notification the user has seen; one is kept per mark, and the newest mark counts.
 */
public class NotificationReadBriefcase extends Briefcase<NotificationReadBriefcase.NotificationReadAttrs> {

    public static final String TYPE = "nc:read";

    NotificationReadBriefcase() {
    }

    public NotificationReadBriefcase(String version) {
        // This is keyed by the version itself, so each mark is a separate record, for example
        // "nc:read:v7".
        super(TYPE, version, new NotificationReadAttrs());
        attrs.version = version;
    }

    public static class NotificationReadAttrs {
        public String version;
    }
}
