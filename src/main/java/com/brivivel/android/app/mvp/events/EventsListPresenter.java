package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * One list of the app's events (a group of the home, or a search), refreshed, searched, and
 * left event by event.
 */
public interface EventsListPresenter extends Presenter<EventsListPresenter.View> {

    void refresh();

    void searchBy(String query);

    /**
     * Leaves the event; the list shows reloading until the request ends.
     */
    void checkoutEvent(Event event);

    interface View {

        /**
         * Which events a list shows.
         */
        enum Type {
            FEATURED, ATTENDED, UPCOMING, PAST, SEARCH
        }

        /**
         * Read once when the view attaches; it decides the list for as long as the view stays
         * attached.
         */
        Type getViewType();

        void setAppColors(AppearanceSettings.Colors colors);

        void setReloading(boolean loading);

        void renderEvents(List<Event> events);

        void showEmptyState(boolean show);

        /**
         * Used only for a non-empty query: whether it found nothing, and which term.
         */
        void showEmptySearch(boolean show, String term);
    }
}
