/*
 * Func1 that turns each grouped series into whatever conversationOf returns, using the presenter
 * and the Triple fixed at creation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Func1;

final class TripleSubscriptionMapper implements Func1 {

    private final ConversationListPresenterImpl presenter;
    /**
     * The same Triple is used for every group this mapper handles.
     */
    private final Triple triple;

    private TripleSubscriptionMapper(ConversationListPresenterImpl presenter, Triple triple) {
        this.presenter = presenter;
        this.triple = triple;
    }

    public static Func1 create(ConversationListPresenterImpl presenter, Triple triple) {
        return new TripleSubscriptionMapper(presenter, triple);
    }

    @Override
    public Object call(Object series) {
        // RxJava's groupBy emits GroupedObservable items, so this mapper fits groupBy output; any
        // other item type fails the cast.
        return ConversationListPresenterImpl.conversationOf(presenter, triple, (rx.observables.GroupedObservable) series);
    }
}
