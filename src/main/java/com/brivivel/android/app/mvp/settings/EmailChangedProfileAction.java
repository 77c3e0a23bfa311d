/*
 * Success callback for the change-email chain: the emitted value is ignored, and the presenter's
 * withView gets the shared EmailChangedAction, which calls onCredentialsModified on the View.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class EmailChangedProfileAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private EmailChangedProfileAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new EmailChangedProfileAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.withView(EmailChangedAction.getInstance());
    }
}
