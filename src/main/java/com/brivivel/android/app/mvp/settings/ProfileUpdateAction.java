/*
 * Receives each Profile the dataset emits on the main thread, casts it, and passes a
 * SetProfileAction wrapping it to the presenter's withView, so each emission yields one View
 * update.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class ProfileUpdateAction implements Action1 {

    private final CredentialsModificationPresenterImpl presenter;

    private ProfileUpdateAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CredentialsModificationPresenterImpl presenter) {
        return new ProfileUpdateAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.withView(SetProfileAction.create((Profile) x));
    }
}
