/*
 * Stateless function shared by all callers that maps a PollsListResponse through
 * SessionFragment.quickPollsOf; PollsResponseMapper does the same through SessionPollsFragment
 * instead.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.PollsListResponse;

import rx.functions.Func1;

final class SessionPollsResponseFunc implements Func1 {
    private static final SessionPollsResponseFunc INSTANCE = new SessionPollsResponseFunc();

    private SessionPollsResponseFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.quickPollsOf((PollsListResponse) t1);
    }
}
