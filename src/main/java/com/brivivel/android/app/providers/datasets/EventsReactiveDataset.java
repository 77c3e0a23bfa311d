package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.providers.SocialProvider;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

/**
 * The signed-in user's events, loaded once and then kept.
 */
public class EventsReactiveDataset {

    private final SocialProvider mSocialProvider;
    private volatile List<Event> mEvents;

    public EventsReactiveDataset(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    public Observable<List<Event>> getEventUpdates() {
        List<Event> events = mEvents;
        return events != null ? Observable.just(events)
                : mSocialProvider.<List<Event>>call("events.my", new TypeToken<List<Event>>() { }.getType())
                        .doOnNext(loaded -> mEvents = loaded);
    }
}
