/*
 * Stateless function shared by all callers that turns each BaseSocialContentAdapter.UpdateRequest
 * into the value SessionPollsFragment.positionOf derives from it.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

import rx.functions.Func1;

final class UpdateRequestMapper implements Func1 {
    private static final UpdateRequestMapper INSTANCE = new UpdateRequestMapper();

    private UpdateRequestMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionPollsFragment.positionOf((BaseSocialContentAdapter.UpdateRequest) t1);
    }
}
