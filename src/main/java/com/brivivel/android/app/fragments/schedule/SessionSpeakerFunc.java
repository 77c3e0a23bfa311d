/*
 * Rx function bound to one SessionFragment that passes each Speaker to
 * SessionFragment.addSpeakerRow for that fragment and returns its result.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Speaker;

import rx.functions.Func1;

final class SessionSpeakerFunc implements Func1 {
    /**
     * Holds the fragment for as long as the function lives inside a subscription.
     */
    private final SessionFragment fragment;
    
    private SessionSpeakerFunc(SessionFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SessionFragment fragment) {
        return new SessionSpeakerFunc(fragment);
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.addSpeakerRow(this.fragment, (Speaker) t1);
    }
}
