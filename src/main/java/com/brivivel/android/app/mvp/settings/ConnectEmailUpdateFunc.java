/*
 * Used in switchMap after the connect call emits: the incoming value is dropped and the profile
 * dataset's update() stream takes its place, so the subscriber sees that stream's emissions.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Func1;

final class ConnectEmailUpdateFunc implements Func1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ConnectEmailUpdateFunc(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CredentialsModificationPresenterImpl presenter) {
        return new ConnectEmailUpdateFunc(presenter);
    }

    @Override
    public Object call(Object x) {
        return presenter.profileReactiveDataset.update();
    }
}
