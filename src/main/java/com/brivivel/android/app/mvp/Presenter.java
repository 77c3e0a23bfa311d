package com.brivivel.android.app.mvp;

/**
 * Drives one view at a time: attached when the view shows, detached when it goes.
 */
public interface Presenter<V> {

    /**
     * Called when the view shows; each attach is paired with a later detachView.
     */
    void attachView(V view);

    void detachView();
}
