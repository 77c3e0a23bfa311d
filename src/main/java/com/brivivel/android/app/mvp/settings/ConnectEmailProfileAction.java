/*
 * Success callback of the connect-email chain: the arriving value is ignored, and the presenter's
 * withView receives the shared EmailConnectedAction, which calls onCredentialsModified on the
 * View.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class ConnectEmailProfileAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ConnectEmailProfileAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new ConnectEmailProfileAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.withView(EmailConnectedAction.getInstance());
    }
}
