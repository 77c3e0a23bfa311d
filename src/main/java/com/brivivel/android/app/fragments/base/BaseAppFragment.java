package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.utils.AppStageInjectable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: injected from their activity's stage when they are
 * AppStageInjectable, and told what their activity shows around them.
 */
public abstract class BaseAppFragment extends Fragment {

    private final CompositeSubscription mViewSubscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    @Override
    public void onDestroyView() {
        mViewSubscriptions.clear();
        super.onDestroyView();
    }

    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) getActivity();
    }

    public ContentSwitcher contentSwitcher() {
        return getBaseActivity().contentSwitcher();
    }

    /**
     * True where the fragment shows a toolbar of its own in place of the activity's.
     */
    public boolean hideSystemToolbar() {
        return false;
    }

    /**
     * The activity's title while this fragment shows; null keeps the current one.
     */
    public String getTitle(Context context) {
        return null;
    }

    /**
     * Unsubscribed when the view goes.
     */
    protected void addSubscription(Subscription subscription) {
        mViewSubscriptions.add(subscription);
    }

    /**
     * Unsubscribed when the view goes, as with addSubscription.
     */
    protected void unsubscribeOnDestroyView(Subscription subscription) {
        addSubscription(subscription);
    }
}
