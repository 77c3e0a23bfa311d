package com.brivivel.android.app.mvp;

/**
 * A presenter serves one view at a time, from attachView until detachView.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
