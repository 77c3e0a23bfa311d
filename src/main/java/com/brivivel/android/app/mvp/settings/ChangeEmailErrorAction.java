/*
 * Error callback for the change-email chain: it casts the received value to Throwable and hands it
 * to the presenter's handleError, which picks the CredentialError reported to the View.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ChangeEmailErrorAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ChangeEmailErrorAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new ChangeEmailErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.handleError((Throwable) x);
    }
}
