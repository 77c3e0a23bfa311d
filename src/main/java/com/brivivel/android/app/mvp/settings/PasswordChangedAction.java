/*
 * A stateless shared instance that calls onCredentialsModified on the View it is given;
 * PasswordChangeResultAction sends it when the password change emits.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class PasswordChangedAction implements Action1 {

    private static final PasswordChangedAction INSTANCE = new PasswordChangedAction();

    private PasswordChangedAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModified();
    }
}
