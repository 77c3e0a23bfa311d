package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The signed-in user's profile and its updates.
 */
public class ProfileReactiveDataset {

    private final SocialProvider mSocialProvider;
    /**
     * Has no value until a load succeeds.
     */
    private final BehaviorSubject<Profile> mProfile = BehaviorSubject.create();

    public ProfileReactiveDataset(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    /**
     * The profile as it is and each later one; loads it first when signed in and not yet loaded.
     */
    public Observable<Profile> getUpdates() {
        // When signed out, nothing loads, and subscribers wait until update is called.
        if (!mProfile.hasValue() && mSocialProvider.isLoggedIn()) {
            update().subscribe(profile -> { }, error -> timber.log.Timber.e(error, "profile not loaded"));
        }
        return mProfile.asObservable();
    }

    /**
     * Loads the profile from the backend; emits it once it is stored here.
     */
    public Observable<Profile> update() {
        // The profile is stored before the caller sees it.
        return mSocialProvider.profile().doOnNext(mProfile::onNext);
    }
}
