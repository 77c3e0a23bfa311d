/*
 * Rx function tied to one SessionPollsFragment that answers each Void signal with
 * SessionPollsFragment.reloadPolls for that fragment.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func1;

final class SessionPollsRefreshFunc implements Func1 {
    private final SessionPollsFragment fragment;

    private SessionPollsRefreshFunc(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SessionPollsFragment fragment) {
        return new SessionPollsRefreshFunc(fragment);
    }

    @Override
    public Object call(Object t1) {
        // The Void item carries no data; only the arrival of the event matters.
        return SessionPollsFragment.reloadPolls(this.fragment, (Void) t1);
    }
}
