package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;

import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Steps that need the signed-in user: they run at once when someone is signed in, otherwise the
 * sign-in opens first.
 */
public class FlowUtils {

    private final SocialProvider mSocialProvider;

    public FlowUtils(SocialProvider socialProvider) {
        mSocialProvider = socialProvider;
    }

    public Subscription loginedAction(Action0 action, BaseAppActivity activity) {
        if (mSocialProvider.isLoggedIn()) {
            action.call();
        } else {
            activity.contentSwitcher().switchContent(ContentTypes.SIGN_UP, null);
        }
        return Subscriptions.empty();
    }
}
