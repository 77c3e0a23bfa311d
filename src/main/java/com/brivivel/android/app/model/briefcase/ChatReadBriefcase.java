package com.brivivel.android.app.model.briefcase;

/**
 * The last message the user read in the conversation with one badge.
 */
public class ChatReadBriefcase extends Briefcase<ChatReadBriefcase.ChatReadAttrs> {

    public static final String TYPE = "chatRead";

    ChatReadBriefcase() {
    }

    public ChatReadBriefcase(String last, String badge, String myBadge) {
        // The key is built like ChatClearBriefcase's, so there is one record per conversation,
        // replaced by each newer read.
        super(TYPE, myBadge + "/" + badge, new ChatReadAttrs());
        attrs.last = last;
        attrs.badge = badge;
    }

    public static class ChatReadAttrs {
        public String last;
        public String badge;
    }
}
