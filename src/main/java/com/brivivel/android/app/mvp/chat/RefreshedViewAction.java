/*
 * Stateless Action1 that calls onRefreshed on the ConversationListPresenter.View it receives; one
 * instance made at class load is reused.
 */
package com.brivivel.android.app.mvp.chat;

import rx.functions.Action1;

final class RefreshedViewAction implements Action1 {

    private static final RefreshedViewAction instance = new RefreshedViewAction();

    private RefreshedViewAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object view) {
        ((ConversationListPresenter.View) view).onRefreshed();
    }
}
