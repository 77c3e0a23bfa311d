/*
 * Error callback for the connect-email chain, covering both the connect call and the profile
 * update: it casts the value to Throwable and passes it to handleError.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ConnectEmailErrorAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ConnectEmailErrorAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new ConnectEmailErrorAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.handleError((Throwable) x);
    }
}
