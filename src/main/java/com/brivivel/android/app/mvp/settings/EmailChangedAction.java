/*
 * A stateless shared instance that, given the View, calls onCredentialsModified;
 * EmailChangedProfileAction sends it once the change-email chain emits.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class EmailChangedAction implements Action1 {

    private static final EmailChangedAction INSTANCE = new EmailChangedAction();

    private EmailChangedAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModified();
    }
}
