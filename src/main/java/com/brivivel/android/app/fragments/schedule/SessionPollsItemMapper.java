/*
 * Stateless function shared by all callers that maps each QuickPollTimeLineItem through
 * SessionPollsFragment.voteOf.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import rx.functions.Func1;

final class SessionPollsItemMapper implements Func1 {
    /**
     * A single instance is reused because call reads no state beyond its argument.
     */
    private static final SessionPollsItemMapper INSTANCE = new SessionPollsItemMapper();

    private SessionPollsItemMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionPollsFragment.voteOf((QuickPollTimeLineItem) t1);
    }
}
