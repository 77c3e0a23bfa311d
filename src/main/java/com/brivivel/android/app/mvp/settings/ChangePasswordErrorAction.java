/*
 * Error callback for the change-password chain: it casts the received value to Throwable and
 * passes it to the presenter's handleError, which chooses the CredentialError the View gets.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ChangePasswordErrorAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ChangePasswordErrorAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new ChangePasswordErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.handleError((Throwable) x);
    }
}
