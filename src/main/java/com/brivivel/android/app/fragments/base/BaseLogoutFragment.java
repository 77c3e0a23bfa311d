/*
 * Confirms a logout with a dialog, then runs one of two RxJava pipelines on the given logout
 * observable. The positive button calls logoutMyDevice when myDevice is true and
 * logoutAnotherDevice otherwise. The dialog is dismissed when the view's subscriptions are
 * released, while each pipeline lives until the fragment is destroyed.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.EventsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.Collections;

public abstract class BaseLogoutFragment extends BaseAppFragment
        implements AppStageInjectable {

    /**
     * Put into the logout activity's intent by LogoutActivityLauncher.
     */
    @AppId protected String appId;

    /**
     * This field and the three below are read by helper classes in this package, so they cannot
     * become private.
     */
    public ProfileReactiveDataset profileDataset;
    protected EventsReactiveDataset eventsDataset;
    public SocialProvider socialProvider;
    protected com.androidsocialnetworks.lib.SocialNetworkManager socialNetworkManager;

    public void showLogoutDialog(rx.Observable logoutObs, boolean myDevice) {
        Dialog d = new AlertDialog.Builder(getActivity())
                .setMessage(myDevice
                        ? R.string.are_you_sure_you_want_to_log_out_on_this_device
                        : R.string.are_you_sure_you_want_to_log_out)
                .setPositiveButton(R.string.log_out,
                        LogoutClickListener.create(this, myDevice, logoutObs))
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // the dialog is dismissed together with the view's subscriptions
        unsubscribeOnDestroyView(rx.subscriptions.Subscriptions
                .create(DialogDismissAction.create(d))
        );

        d.show();
    }

    /**
     * materialize followed by first turns the first item, error or completion into a single
     * Notification, so errors arrive as values in the one-argument subscriber.
     */
    final void logoutAnotherDevice(rx.Observable<Object> logoutObs) {
        unsubscribeOnDestroy(logoutObs
                .flatMap(ProfileUpdateFunc.create(this))
                .materialize()
                .first()
                .subscribe(LogoutSuccessLogger.getInstance())
        );
    }

    /**
     * Takes only the first list of event updates, or an empty list if there is none, and flattens
     * it to event ids. onErrorReturn turns any earlier error into an empty list, so logout still
     * goes ahead when events fail to load. Social networks are logged out before the switch to the
     * main thread, where the activity is started.
     */
    final void logoutMyDevice(rx.Observable<Object> logoutObs) {
        unsubscribeOnDestroy(logoutObs
                .flatMap(EventUpdatesFunc.create(this))
                .firstOrDefault(Collections.emptyList())
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                .map(EventIdFunc.getInstance())
                .toList()
                .onErrorReturn(EmptyListFunc.getInstance())
                .doOnNext(DisconnectSocialAction.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LogoutActivityLauncher.create(this), LogoutErrorHandler.create(this)));
    }
}
