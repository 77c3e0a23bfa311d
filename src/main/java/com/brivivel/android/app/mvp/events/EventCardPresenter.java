package com.brivivel.android.app.mvp.events;

import android.content.Intent;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;

/**
 * The card of one event: its content, joining it (with its code or password where it needs one,
 * signed in first), buying tickets and finding its location.
 */
public interface EventCardPresenter extends Presenter<EventCardPresenter.View> {

    /**
     * Call before the view attaches. The card is loaded by this event's id on attach.
     */
    void init(EventCardParams params);

    /**
     * Joins the event, or opens it where the user has joined it; with checkProfile, the user
     * is to be signed in with a complete profile first.
     */
    void checkIn(boolean checkProfile);

    /**
     * The event's code or password was taken: the user has joined.
     */
    void onCodeVerified();

    void buyTickets();

    void openLocation();

    interface View {
        void setAppColors(AppearanceSettings.Colors appColors);

        void onEventReceived(Event event);

        void onCompleteProfileRequired(FlowUtils.LoginAction action);

        /**
         * The event asks for its code or password ("code" or "password").
         */
        void onEventCodeRequested(String protection);

        /**
         * justCheckedIn is true right after joining or taking the code, and false for an event the
         * user had already joined.
         */
        void onOpenEvent(String eventId, boolean justCheckedIn);

        /**
         * The profile or join request failed.
         */
        void onCheckInFailed(Throwable error);

        void onBuyTickets(String url);

        void onOpenLocation(Intent intent);

        /**
         * Registration is closed; the card's contact email is passed on for the user.
         */
        void onRegistrationClosed(String contactEmail);
    }
}
