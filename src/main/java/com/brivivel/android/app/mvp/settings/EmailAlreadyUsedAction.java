/*
 * Holds the failure passed in by handleError and, when applied to the View, reports
 * EMAIL_ALREADY_USED_ERROR together with that Throwable through onCredentialsModificationFailed.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class EmailAlreadyUsedAction implements Action1 {

    private final Throwable error;

    private EmailAlreadyUsedAction(Throwable error) {
        this.error = error;
    }

    public static Action1 create(Throwable error) {
        return new EmailAlreadyUsedAction(error);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.EMAIL_ALREADY_USED_ERROR, error);
    }
}
