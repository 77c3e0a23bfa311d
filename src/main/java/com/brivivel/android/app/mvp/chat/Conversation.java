package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

/**
 * The conversation with one opponent: its newest message and whether the user has read it.
 */
public class Conversation {

    private final List<Message> mMessages;
    private final Badge mOpponent;
    private final boolean mNotRead;

    public Conversation(List<Message> messages, Badge opponent, boolean notRead) {
        // Stores the list it is given, not a copy, so later changes to that list show here.
        mMessages = messages;
        mOpponent = opponent;
        mNotRead = notRead;
    }

    public Message getLastMessage() {
        // The last element is taken as the newest, so the list must run oldest first and must not
        // be empty. An empty list throws IndexOutOfBoundsException.
        return mMessages.get(mMessages.size() - 1);
    }

    public Badge getOpponent() {
        return mOpponent;
    }

    public boolean isNotRead() {
        return mNotRead;
    }
}
