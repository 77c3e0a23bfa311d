/*
 * Func1 that turns each List item into whatever toConversation returns, using the presenter and
 * the Triple fixed at creation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.utils.Triple;

import java.util.List;

import rx.functions.Func1;

final class TripleListMapper implements Func1 {

    private final ConversationListPresenterImpl presenter;
    /**
     * The same Triple serves every list this mapper handles; a different Triple needs a new
     * mapper.
     */
    private final Triple triple;

    private TripleListMapper(ConversationListPresenterImpl presenter, Triple triple) {
        this.presenter = presenter;
        this.triple = triple;
    }

    public static Func1 create(ConversationListPresenterImpl presenter, Triple triple) {
        return new TripleListMapper(presenter, triple);
    }

    @Override
    public Object call(Object list) {
        // A non-List item fails the cast before the presenter is called.
        return ConversationListPresenterImpl.toConversation(presenter, triple, (List) list);
    }
}
