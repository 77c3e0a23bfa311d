package com.brivivel.android.app.mvp;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter whose work for a view is bound on attach and unsubscribed on detach.
 */
public abstract class BasePresenter<V> implements Presenter<V> {

    private V mView;
    private CompositeSubscription mViewSubscription;

    @Override
    public void attachView(V view) {
        mView = view;
        mViewSubscription = new CompositeSubscription();
        bindView(view, mViewSubscription);
    }

    @Override
    public void detachView() {
        if (mViewSubscription != null) {
            mViewSubscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * Starts the work for the view; what is added to the subscription ends on detach.
     */
    protected abstract void bindView(V view, CompositeSubscription viewSubscription);

    /**
     * Runs the action on the view while one is attached.
     */
    protected void withView(Action1<V> action) {
        if (mView != null) {
            action.call(mView);
        }
    }
}
