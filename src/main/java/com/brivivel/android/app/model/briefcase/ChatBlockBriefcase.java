package com.brivivel.android.app.model.briefcase;

/**
 * A block of one profile's messages; ownerId names the profile that blocked (set on the blocks the
 * backend reports against the user).
 */
public class ChatBlockBriefcase extends Briefcase<ChatBlockBriefcase.ChatBlockAttrs> {

    public static final String TYPE = "chatBlock";

    public String ownerId;

    ChatBlockBriefcase() {
    }

    public ChatBlockBriefcase(String profileId) {
        // This is keyed by the profile alone, so blocking the same profile again replaces the
        // record.
        super(TYPE, profileId, new ChatBlockAttrs());
        attrs.profileId = profileId;
    }

    public static class ChatBlockAttrs {
        public String profileId;
    }
}
