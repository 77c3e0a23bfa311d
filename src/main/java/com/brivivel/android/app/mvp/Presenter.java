package com.brivivel.android.app.mvp;

/**
 * A presenter that works for one view at a time, from attachView to detachView.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
