/*
 * Drives one event's card screen: init stores the event, and attaching keeps the colours and the
 * card current. Check-in walks a chain of checks that ends in opening the event, a prompt, or a
 * join request. The card stream overwrites the stored event, so later check-in, ticket and
 * location actions read its latest attendee and card data. Requests started by check-in go into
 * the view's subscription, so a view must be attached first.
 */
package com.brivivel.android.app.mvp.events;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.rx.RxStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Loads the event's card with its featured features on attach. Joining opens an event the user
 * has joined; otherwise it asks for sign-in and a profile with a name, then for the event's code
 * or password where it has one, else joins at once.
 */
public class EventCardPresenterImpl extends BasePresenter<EventCardPresenter.View> implements EventCardPresenter {

    private final EventsReactiveDataset mEventsDataset;
    private final SocialProvider mSocialProvider;
    private final ProfileReactiveDataset mProfileDataset;
    private final Cursor<AppearanceSettings.Colors> mColorsCursor;
    /**
     * Set on attach; checkIn and join add their requests to it.
     */
    private CompositeSubscription mViewSubscription;
    private Event mEvent;

    public EventCardPresenterImpl(EventsReactiveDataset eventsDataset, SocialProvider socialProvider,
                                  ProfileReactiveDataset profileDataset, Cursor<AppearanceSettings.Colors> colorsCursor) {
        mEventsDataset = eventsDataset;
        mSocialProvider = socialProvider;
        mProfileDataset = profileDataset;
        mColorsCursor = colorsCursor;
    }

    @Override
    public void init(EventCardParams params) {
        // Must run before attach, since bindView reads this event's id.
        mEvent = params.event();
    }

    @Override
    protected void bindView(View view, CompositeSubscription viewSubscription) {
        mViewSubscription = viewSubscription;
        // the view has its colours as it attaches, before its header first moves
        view.setAppColors(mColorsCursor.getState());
        // The first emission is dropped because the current colours were just applied above.
        viewSubscription.add(RxStore.asObservable(mColorsCursor).skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setAppColors));
        viewSubscription.add(mEventsDataset.card(mEvent.id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Replaces the stored event so checkIn sees the fresh attendee state and card.
                    mEvent = event;
                    withView(v -> v.onEventReceived(event));
                }, error -> Timber.e(error, "Event card not loaded")));
    }

    @Override
    public void checkIn(boolean checkProfile) {
        EventCard card = mEvent.card();
        // The order matters: a checked-in attendee opens the event even when registration is
        // closed; then closed registration; then sign-in; then, with checkProfile, a profile
        // fetch.
        if (mEvent.attendee() != null && Boolean.TRUE.equals(mEvent.attendee().checkedIn)) {
            withView(view -> view.onOpenEvent(mEvent.id(), false));
        } else if (card.registrationClosed()) {
            withView(view -> view.onRegistrationClosed(card.contactEmail()));
        } else if (checkProfile && !mSocialProvider.isLoggedIn()) {
            withView(view -> view.onCompleteProfileRequired(FlowUtils.LoginAction.Signup));
        } else if (checkProfile) {
            // Fetches the profile afresh so the name check below uses current data.
            mViewSubscription.add(mProfileDataset.update()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::joinWithProfile, error -> withView(view -> view.onCheckInFailed(error))));
        } else {
            join();
        }
    }

    private void joinWithProfile(Profile profile) {
        // A profile counts as complete only with a non-empty badge name; a missing badge or attrs
        // fails the same way.
        if (profile.badge == null || profile.badge.attrs == null || TextUtils.isEmpty(profile.badge.attrs.name)) {
            withView(view -> view.onCompleteProfileRequired(FlowUtils.LoginAction.CompleteProfile));
        } else {
            join();
        }
    }

    private void join() {
        String protection = mEvent.card().protection();
        // A protected event stops here and waits for its code; the view is then to call
        // onCodeVerified. Unprotected events join directly with a null code.
        if (protection != null) {
            withView(view -> view.onEventCodeRequested(protection));
            return;
        }
        mViewSubscription.add(mEventsDataset.join(mEvent.id(), null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> onCodeVerified(), error -> withView(view -> view.onCheckInFailed(error))));
    }

    @Override
    public void onCodeVerified() {
        // justCheckedIn is true here, unlike the already-checked-in branch of checkIn.
        withView(view -> view.onOpenEvent(mEvent.id(), true));
    }

    @Override
    public void buyTickets() {
        withView(view -> view.onBuyTickets(mEvent.card().ticketUrl()));
    }

    @Override
    public void openLocation() {
        EventCard card = mEvent.card();
        // Prefers the address and falls back to the venue name for the map query; for example lat
        // 48.2, lng 16.4 and address "Main Hall" give geo:48.2,16.4?q=Main%20Hall.
        String place = card.address() != null ? card.address() : card.venue();
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + card.lat() + "," + card.lng() + "?q=" + Uri.encode(place)));
        withView(view -> view.onOpenLocation(intent));
    }
}
