/*
 * A stateless shared instance that calls onCredentialsModified on the View it is given;
 * ConnectEmailProfileAction sends it after the connect chain emits.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class EmailConnectedAction implements Action1 {

    private static final EmailConnectedAction INSTANCE = new EmailConnectedAction();

    private EmailConnectedAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModified();
    }
}
