package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.briefcase.ChatBlockBriefcase;
import com.brivivel.android.app.providers.SocialProvider;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The blocks others hold against the signed-in user, as the backend reports them.
 */
public class ChatBlockReactiveDataset {

    private static final Type BLOCKS = new TypeToken<List<ChatBlockBriefcase>>() { }.getType();

    private final SocialProvider mSocialProvider;
    /**
     * No value until the first update succeeds; subscribers wait until then.
     */
    private final BehaviorSubject<List<ChatBlockBriefcase>> mSubject = BehaviorSubject.create();

    public ChatBlockReactiveDataset(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    public Observable<List<ChatBlockBriefcase>> getUpdates() {
        return mSubject.asObservable();
    }

    /**
     * Fetches the blocks again; a failure keeps the ones known.
     */
    public void update() {
        // Sent in the user's session; a failure is only logged.
        mSocialProvider.<List<ChatBlockBriefcase>>call("chat.blocks", BLOCKS)
                .subscribe(mSubject::onNext, error -> Timber.e(error, "Chat blocks not loaded"));
    }
}
