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

/**
 * Base for fragments that offer logout, either on this device or on another one, confirmed through
 * a dialog first.
 */
public abstract class BaseLogoutFragment extends BaseAppFragment
        implements AppStageInjectable {

    @AppId protected String appId;

    public ProfileReactiveDataset profileDataset;
    protected EventsReactiveDataset eventsDataset;
    public SocialProvider socialProvider;

    /**
     * Nothing runs until the positive button is tapped; logoutObs is handed on untouched to the
     * matching logout path.
     */
    public void showLogoutDialog(rx.f_2 logoutObs, boolean myDevice) {
        Dialog d = new AlertDialog.Builder(getActivity())
                .setMessage(myDevice
                        ? R.string.are_you_sure_you_want_to_log_out_on_this_device
                        : R.string.are_you_sure_you_want_to_log_out)
                .setPositiveButton(R.string.log_out,
                        LogoutClickListener.create(this, myDevice, logoutObs))
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // the dialog is dismissed together with the view's subscriptions
        unsubscribeOnDestroyView(rx.i.e_2
                .a(DialogDismissAction.create(d))
        );

        d.show();
    }

    /**
     * After logout, the profile dataset is refreshed; the resulting subscription is released in
     * onDestroy rather than with the view.
     */
    final void logoutAnotherDevice(rx.f_2<Object> logoutObs) {
        unsubscribeOnDestroy(logoutObs
                .g(ProfileUpdateFunc.create(this))
                .o()
                .k()
                .d(LogoutSuccessLogger.getInstance())
        );
    }

    /**
     * Collects the ids of the current events into one list, disconnects every social network, then
     * opens the logout screen on the main thread. An error on the events stream yields an empty
     * list, so the logout screen still opens.
     */
    final void logoutMyDevice(rx.f_2<Object> logoutObs) {
        unsubscribeOnDestroy(logoutObs
                .g(EventUpdatesFunc.create(this))
                .c(Collections.emptyList())
                .h(rx.internal.util.q.b())
                .j(EventIdFunc.getInstance())
                .y()
                .l(EmptyListFunc.getInstance())
                .c(DisconnectSocialAction.create(this))
                .a(rx.a.b.a_2.a())
                .a(LogoutActivityLauncher.create(this), LogoutErrorHandler.create(this)));
    }
}
