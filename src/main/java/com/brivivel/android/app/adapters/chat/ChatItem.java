package com.brivivel.android.app.adapters.chat;

/**
 * One row of a conversation: a date header, the user's message (waiting, through its presenter,
 * or sent) or the opponent's message.
 */
public class ChatItem {

    public enum Type {DATE, MESSAGE_MY_SENDING, MESSAGE_MY_SENT, MESSAGE_OPPONENT}

    /**
     * Its class goes with type.
     */
    public final Object data;
    public final Type type;

    public ChatItem(Object data, Type type) {
        this.data = data;
        this.type = type;
    }
}
