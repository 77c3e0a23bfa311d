/*
 * Positive-button listener of the logout dialog. On click it starts the pipeline chosen by the
 * myDevice flag fixed when the dialog was built, and it ignores the dialog and button it is given.
 */
package com.brivivel.android.app.fragments.base;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    private final BaseLogoutFragment fragment;
    private final boolean myDevice;
    private final rx.Observable logoutObservable;

    private LogoutClickListener(BaseLogoutFragment fragment, boolean myDevice, rx.Observable logoutObservable) {
        this.fragment = fragment;
        this.myDevice = myDevice;
        this.logoutObservable = logoutObservable;
    }

    public static DialogInterface.OnClickListener create(BaseLogoutFragment fragment, boolean myDevice, rx.Observable logoutObservable) {
        return new LogoutClickListener(fragment, myDevice, logoutObservable);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // true runs logoutMyDevice, which ends by launching the logout activity; false runs
        // logoutAnotherDevice, which only updates the profile and logs the outcome.
        if (myDevice) {
            fragment.logoutMyDevice(logoutObservable);
        } else {
            fragment.logoutAnotherDevice(logoutObservable);
        }
    }
}
