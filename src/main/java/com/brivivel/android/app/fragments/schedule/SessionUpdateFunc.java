/*
 * Stateless function shared by all callers that takes an Observable and returns
 * SessionFragment.delayedRepeat of it, the Func1-of-Observable shape that repeatWhen takes.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func1;

final class SessionUpdateFunc implements Func1 {
    private static final SessionUpdateFunc INSTANCE = new SessionUpdateFunc();

    private SessionUpdateFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.delayedRepeat((rx.Observable) t1);
    }
}
