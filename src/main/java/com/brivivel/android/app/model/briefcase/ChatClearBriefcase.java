package com.brivivel.android.app.model.briefcase;

/**
 * The message at which the user cleared the conversation with one badge.
 */
public class ChatClearBriefcase extends Briefcase<ChatClearBriefcase.ChatClearAttrs> {

    public static final String TYPE = "chatClear";

    ChatClearBriefcase() {
    }

    public ChatClearBriefcase(String badge, String version, String myBadge) {
        // The key is the user's badge, a slash, then the other badge: "me/b1" gives
        // "chatClear:me/b1", one record per conversation.
        super(TYPE, myBadge + "/" + badge, new ChatClearAttrs());
        attrs.badge = badge;
        attrs.version = version;
    }

    public static class ChatClearAttrs {
        public String badge;
        public String version;
    }
}
