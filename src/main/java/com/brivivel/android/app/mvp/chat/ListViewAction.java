/*
 * Action1 bound to a list rather than to a presenter. Each call passes that list and the received
 * view to the static passConversations.
 */
package com.brivivel.android.app.mvp.chat;

import java.util.List;

import rx.functions.Action1;

final class ListViewAction implements Action1 {

    /**
     * The same list is handed over on every call, however many views receive this action.
     */
    private final List list;

    private ListViewAction(List list) {
        this.list = list;
    }

    public static Action1 create(final List list) {
        return new ListViewAction(list);
    }

    @Override
    public void call(final Object view) {
        ConversationListPresenterImpl.passConversations(list, (ConversationListPresenter.View) view);
    }
}
