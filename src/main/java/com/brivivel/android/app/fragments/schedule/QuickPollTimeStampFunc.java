/*
 * Stateless function shared by all callers that returns the time stamp of each
 * QuickPollTimeLineItem, usable as an Rx map or key selector.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import rx.functions.Func1;

final class QuickPollTimeStampFunc implements Func1 {
    private static final QuickPollTimeStampFunc INSTANCE = new QuickPollTimeStampFunc();

    private QuickPollTimeStampFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return ((QuickPollTimeLineItem) t1).getTimeStamp();
    }
}
