/*
 * Fallback from handleError for any error not matched as a security, permission or email-in-use
 * case; reports UNKNOWN_ERROR with the original Throwable to the View.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class UnknownErrorAction implements Action1 {

    private final Throwable error;

    private UnknownErrorAction(Throwable error) {
        this.error = error;
    }

    public static Action1 create(Throwable error) {
        return new UnknownErrorAction(error);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.UNKNOWN_ERROR, error);
    }
}
