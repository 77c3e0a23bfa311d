/*
 * Chosen by handleError for any SecurityApiException, before RPC messages are checked; applied to
 * the View, it reports SECURITY_ERROR with the original Throwable.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class SecurityErrorAction implements Action1 {

    private final Throwable error;

    private SecurityErrorAction(Throwable error) {
        this.error = error;
    }

    public static Action1 create(Throwable error) {
        return new SecurityErrorAction(error);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.SECURITY_ERROR, error);
    }
}
