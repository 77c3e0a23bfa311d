package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;

/**
 * What the user's flows through the app depend on: whether someone is signed in.
 */
public class FlowUtils {

    private final SocialProvider mSocialProvider;

    public FlowUtils(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    /**
     * Whether someone is signed in, as it is when subscribed to.
     */
    public Observable<Boolean> loginedStateUpdates() {
        return Observable.fromCallable(mSocialProvider::isLoggedIn);
    }
}
