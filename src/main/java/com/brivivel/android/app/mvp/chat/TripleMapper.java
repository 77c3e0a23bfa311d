/*
 * Func1 that maps each emitted Triple to the result of conversationsOf, using the presenter bound
 * at creation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Func1;

final class TripleMapper implements Func1 {

    private final ConversationListPresenterImpl presenter;

    private TripleMapper(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ConversationListPresenterImpl presenter) {
        return new TripleMapper(presenter);
    }

    @Override
    public Object call(Object triple) {
        // The Triple comes from the stream item, not from a field, so one mapper can handle a new
        // Triple on each emission.
        return ConversationListPresenterImpl.conversationsOf(presenter, (Triple) triple);
    }
}
