package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.model.profile.Badge;

import java.util.Date;

/**
 * A chat message between two badges; a message typed here has an empty id until it is sent.
 */
public class Message {

    public String id;
    public String rev;
    public Entry entry;

    /**
     * The id is empty for a message not yet sent. rev stays null here.
     */
    public Message(String id, String text, Badge fromBadge, Badge toBadge) {
        this.id = id;
        entry = new Entry();
        entry.text = text;
        entry.fromBadge = fromBadge;
        entry.toBadge = toBadge;
        // This is stamped with the device clock when the message is created.
        entry.createdAt = new Date();
    }

    /**
     * What was written, by whom, to whom and when.
     */
    public static class Entry {
        public String text;
        public Badge fromBadge;
        public Badge toBadge;
        public Date createdAt;
    }
}
