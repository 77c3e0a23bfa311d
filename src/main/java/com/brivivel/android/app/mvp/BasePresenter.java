package com.brivivel.android.app.mvp;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions made for it, which detachView ends.
 */
public abstract class BasePresenter<V> implements Presenter<V> {

    private V mView;
    private CompositeSubscription mViewSubscription;

    @Override
    public void attachView(V view) {
        // Ends the previous view's subscriptions first, so attaching again never leaves two views
        // bound.
        detachView();
        mView = view;
        // Creates a fresh composite each time, because an unsubscribed composite would cancel
        // anything added to it at once.
        mViewSubscription = new CompositeSubscription();
        bindView(view, mViewSubscription);
    }

    @Override
    public void detachView() {
        // When already detached, only mView is cleared.
        if (mViewSubscription != null) {
            mViewSubscription.unsubscribe();
            mViewSubscription = null;
        }
        mView = null;
    }

    /**
     * Starts what the view shows; what is added to viewSubscription ends with the view.
     */
    protected abstract void bindView(V view, CompositeSubscription viewSubscription);

    /**
     * Runs the action on the attached view; without one, nothing happens.
     */
    public void withView(Action1<V> action) {
        // Results that arrive after detachView are dropped here instead of reaching a view that is
        // gone.
        if (mView != null) {
            action.call(mView);
        }
    }
}
