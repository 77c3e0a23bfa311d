/*
 * Stateless function shared by all callers that passes each Pair to SessionFragment.hasPolls and
 * returns its answer, fit for an Rx filter or map.
 */
package com.brivivel.android.app.fragments.schedule;

import android.util.Pair;

import rx.functions.Func1;

final class SessionPairMapper implements Func1 {
    private static final SessionPairMapper INSTANCE = new SessionPairMapper();

    private SessionPairMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.hasPolls((Pair) t1);
    }
}
