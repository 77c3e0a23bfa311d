/*
 * Rx function that fixes one SpeakersFeature and maps each emitted List through
 * SessionFragment.speakersOf together with that feature.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;

import java.util.List;

import rx.functions.Func1;

final class SessionSpeakersListFunc implements Func1 {
    /**
     * Set once by create, so each list that arrives later is paired with this same feature.
     */
    private final SpeakersFeature feature;

    private SessionSpeakersListFunc(SpeakersFeature speakersFeature) {
        this.feature = speakersFeature;
    }

    public static Func1 create(SpeakersFeature speakersFeature) {
        return new SessionSpeakersListFunc(speakersFeature);
    }

    @Override
    public Object call(Object t1) {
        return SessionFragment.speakersOf(this.feature, (List) t1);
    }
}
