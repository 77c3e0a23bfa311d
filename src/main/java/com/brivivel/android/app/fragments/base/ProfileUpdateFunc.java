package com.brivivel.android.app.fragments.base;

/**
 * Ignores its input and returns the profile dataset's update, which is subscribed in its place.
 */
final class ProfileUpdateFunc implements rx.c.h {
    private final BaseLogoutFragment fragment;

    private ProfileUpdateFunc(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.h create(BaseLogoutFragment fragment) {
        return new ProfileUpdateFunc(fragment);
    }

    @Override
    public Object call(Object object) {
        return fragment.profileDataset.update();
    }
}
