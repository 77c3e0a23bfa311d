/*
 * Ignores the value emitted by the logout observable and returns fragment.profileDataset.update();
 * logoutAnotherDevice flattens that and keeps only its first materialized notification.
 */
package com.brivivel.android.app.fragments.base;

final class ProfileUpdateFunc implements rx.functions.Func1 {
    private final BaseLogoutFragment fragment;

    private ProfileUpdateFunc(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BaseLogoutFragment fragment) {
        return new ProfileUpdateFunc(fragment);
    }

    @Override
    public Object call(Object object) {
        return fragment.profileDataset.update();
    }
}
