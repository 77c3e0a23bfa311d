/*
 * Stateless function shared by all callers that asks SessionFragment.isUnanswered about each
 * QuickPollTimeLineItem and returns the answer, shaped for an Rx filter.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import rx.functions.Func1;

final class SessionQuickPollFunc implements Func1 {
    private static final SessionQuickPollFunc INSTANCE = new SessionQuickPollFunc();

    private SessionQuickPollFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.isUnanswered((QuickPollTimeLineItem) t1);
    }
}
