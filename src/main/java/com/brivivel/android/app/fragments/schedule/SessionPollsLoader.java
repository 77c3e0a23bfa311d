/*
 * Zero-argument function tied to one SessionPollsFragment; each call runs
 * SessionPollsFragment.fetchPolls for it, so fetching starts when called, not when the loader is
 * built.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func0;

final class SessionPollsLoader implements Func0 {
    private final SessionPollsFragment fragment;

    private SessionPollsLoader(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0 create(SessionPollsFragment fragment) {
        return new SessionPollsLoader(fragment);
    }

    @Override
    public Object call() {
        return SessionPollsFragment.fetchPolls(this.fragment);
    }
}
