/*
 * Stateless function shared by all callers that maps a PollsListResponse through
 * SessionPollsFragment.quickPollsOf.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.PollsListResponse;

import rx.functions.Func1;

final class PollsResponseMapper implements Func1 {
    /**
     * A single instance is reused because call depends only on its argument.
     */
    private static final PollsResponseMapper INSTANCE = new PollsResponseMapper();

    private PollsResponseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionPollsFragment.quickPollsOf((PollsListResponse) t1);
    }
}
