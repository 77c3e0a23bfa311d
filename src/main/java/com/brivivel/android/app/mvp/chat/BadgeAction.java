/*
 * Wraps a ConversationListPresenterImpl as a raw RxJava Action1, so each emitted item reaches the
 * presenter's static onMyBadge handler.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Action1;

final class BadgeAction implements Action1 {

    private final ConversationListPresenterImpl presenter;

    private BadgeAction(ConversationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ConversationListPresenterImpl presenter) {
        return new BadgeAction(presenter);
    }

    @Override
    public void call(final Object badge) {
        // The presenter is the one bound at creation; the item is cast to Badge, which throws
        // ClassCastException for any other type, while null passes the cast.
        ConversationListPresenterImpl.onMyBadge(presenter, (Badge) badge);
    }
}
