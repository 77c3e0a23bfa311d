/*
 * Declares the home screen contract: the presenter reloads on refresh and routes event taps. The
 * View receives the appearance, the four event groups, an empty flag, the reload spinner state,
 * errors, and the outcome of a tap: opening the event, an access alert or its card screen.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The home of a container app: the app's events in their groups, and what tapping one does.
 */
public interface EventsPresenter extends Presenter<EventsPresenter.View> {

    void onEventClicked(Event event);

    void onRefreshed();

    interface View {
        void setAppearance(Appearance appearance, AppearanceSettings.Colors colors);

        void setReloading(boolean loading);

        void setFeaturedEvents(List<Event> events);

        void setYourEvents(List<Event> events);

        void setUpcomingEvents(List<Event> events);

        void setPastEvents(List<Event> events);

        void setIsEmpty(boolean empty);

        void openEvent(Event event);

        void showAccessAlert();

        void openEventCardScreen(Event event);

        void showError();
    }
}
