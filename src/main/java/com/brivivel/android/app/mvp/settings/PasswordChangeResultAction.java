/*
 * Success callback for changePassword: the provider's result value is ignored, and the presenter's
 * withView receives the shared PasswordChangedAction, which calls onCredentialsModified on the
 * View.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class PasswordChangeResultAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private PasswordChangeResultAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new PasswordChangeResultAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.withView(PasswordChangedAction.getInstance());
    }
}
