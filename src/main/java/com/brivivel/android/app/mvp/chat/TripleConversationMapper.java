/*
 * Func1 that asks isNotCleared about each Conversation, using the presenter and the Triple fixed
 * at creation, and returns that method's result.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Func1;

final class TripleConversationMapper implements Func1 {

    private final ConversationListPresenterImpl presenter;
    /**
     * The same Triple is used for every conversation this mapper sees, so a newer Triple needs a
     * new mapper.
     */
    private final Triple triple;

    private TripleConversationMapper(ConversationListPresenterImpl presenter, Triple triple) {
        this.presenter = presenter;
        this.triple = triple;
    }

    public static Func1 create(ConversationListPresenterImpl presenter, Triple triple) {
        return new TripleConversationMapper(presenter, triple);
    }

    @Override
    public Object call(Object conversation) {
        // A non-Conversation item fails the cast before the presenter is called.
        return ConversationListPresenterImpl.isNotCleared(presenter, triple, (Conversation) conversation);
    }
}
