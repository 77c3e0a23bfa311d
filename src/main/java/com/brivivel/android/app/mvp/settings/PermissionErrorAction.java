/*
 * Built by handleError when an RPC error message is exactly "Permission denied"; applied to the
 * View, it reports PERMISSION_ERROR along with the original Throwable.
 */
package com.brivivel.android.app.mvp.settings;

import rx.functions.Action1;

final class PermissionErrorAction implements Action1 {

    private final Throwable error;

    private PermissionErrorAction(Throwable error) {
        this.error = error;
    }

    public static Action1 create(Throwable error) {
        return new PermissionErrorAction(error);
    }

    @Override
    public void call(Object x) {
        ((CredentialsModificationPresenter.View) x).onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.PERMISSION_ERROR, error);
    }
}
