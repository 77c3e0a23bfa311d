/*
 * Pairs a list type from EventsListPresenter with a root flag. Each type has its own factory, and
 * only the attended list can be made the root screen.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.mvp.events.EventsListPresenter;

import java.io.Serializable;

/**
 * Params of ContentTypes.EVENTS_LIST: which events the list shows, and whether it opens as the
 * activity's root screen rather than over the home.
 */
public class EventsListParams implements Serializable {

    private final EventsListPresenter.View.Type type;
    private final boolean root;

    private EventsListParams(EventsListPresenter.View.Type type, boolean root) {
        this.type = type;
        this.root = root;
    }

    public static EventsListParams featuredEvents() {
        return new EventsListParams(EventsListPresenter.View.Type.FEATURED, false);
    }

    /**
     * This is the only factory that takes root from its caller. The featured, upcoming, past and
     * search lists always open with root false, over the home.
     */
    public static EventsListParams attendedEvents(boolean root) {
        return new EventsListParams(EventsListPresenter.View.Type.ATTENDED, root);
    }

    public static EventsListParams upcomingEvents() {
        return new EventsListParams(EventsListPresenter.View.Type.UPCOMING, false);
    }

    public static EventsListParams pastEvents() {
        return new EventsListParams(EventsListPresenter.View.Type.PAST, false);
    }

    public static EventsListParams searchEvents() {
        return new EventsListParams(EventsListPresenter.View.Type.SEARCH, false);
    }

    public EventsListPresenter.View.Type type() {
        return type;
    }

    public boolean root() {
        return root;
    }
}
