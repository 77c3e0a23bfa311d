/*
 * Action1 that starts a new conversation on the view it receives. The presenter and the
 * AttendeeAvailableFilters are fixed when the action is created, and each call passes both, with
 * the cast view, to the static startNewConversation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;

import rx.functions.Action1;

final class ConversationListViewAction implements Action1 {

    private final ConversationListPresenterImpl presenter;
    /**
     * Stored as given and reused unchanged on every call of this action.
     */
    private final AttendeeAvailableFilters filters;

    private ConversationListViewAction(ConversationListPresenterImpl presenter, AttendeeAvailableFilters filters) {
        this.presenter = presenter;
        this.filters = filters;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter, final AttendeeAvailableFilters filters) {
        return new ConversationListViewAction(presenter, filters);
    }

    @Override
    public void call(final Object view) {
        // The item must be a ConversationListPresenter.View; anything else fails the cast before
        // the presenter is reached.
        ConversationListPresenterImpl.startNewConversation(presenter, filters, (ConversationListPresenter.View) view);
    }
}
