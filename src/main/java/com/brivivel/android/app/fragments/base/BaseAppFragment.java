package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.utils.AppStageInjectable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: injected from their activity's stage when they are
 * AppStageInjectable, and told what their activity shows around them.
 */
public abstract class BaseAppFragment extends Fragment {

    private final CompositeSubscription mViewSubscriptions = new CompositeSubscription();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected in onAttach, before onCreate, so @Inject fields are set for every later
        // callback. The activity must be a BaseAppActivity.
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    /**
     * Inflates the layout that getLayoutResId names, if any, and binds the fragment's views to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutResId() == 0) {
            // Fragment's own onCreateView; nothing is bound, so mUnbinder stays null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The fragment's layout; 0 where the fragment makes its view itself.
     */
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        // clear, not unsubscribe, keeps the composite usable for the next view's subscriptions.
        mViewSubscriptions.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Fragment-wide subscriptions end only here.
        mSubscriptions.clear();
        super.onDestroy();
    }

    /**
     * True where the fragment opens in a modal activity of its own rather than in its opener's
     * content frame.
     */
    public boolean startInModalMode() {
        return false;
    }

    public BaseAppActivity getBaseActivity() {
        // Throws ClassCastException under any other activity, and returns null while detached.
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
     * Unsubscribed when the view goes.
     */
    protected void unsubscribeOnDestroyView(Subscription subscription) {
        mViewSubscriptions.add(subscription);
    }

    /**
     * Unsubscribed when the fragment goes.
     */
    protected void unsubscribeOnDestroy(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
