/*
 * Used in switchMap after the email change call emits: it ignores the incoming value and returns
 * the profile dataset's update() stream, so later emissions come from that update instead.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Func1;

final class ChangeEmailUpdateFunc implements Func1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ChangeEmailUpdateFunc(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CredentialsModificationPresenterImpl presenter) {
        return new ChangeEmailUpdateFunc(presenter);
    }

    @Override
    public Object call(Object x) {
        return presenter.profileReactiveDataset.update();
    }
}
