/*
 * Stateless Func2 that returns, as an Object, whatever newerOf gives for two Messages; this is not
 * a compare-style int.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.Message;

import rx.functions.Func2;

final class MessageComparator implements Func2 {

    private static final MessageComparator instance = new MessageComparator();

    private MessageComparator() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object lhs, Object rhs) {
        // The first argument is passed as lhs and the second as rhs, and both must be Messages.
        return ConversationListPresenterImpl.newerOf((Message) lhs, (Message) rhs);
    }
}
