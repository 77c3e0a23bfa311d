package com.brivivel.android.app.utils;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

/**
 * A Picasso callback that holds its target weakly and tells it when the image (or, on failure,
 * the error image) is in place, while the target is still there.
 */
public abstract class WeakPicassoCallback<T> implements Callback {

    /**
     * Weak, so a pending load does not keep the target alive; once the target is collected,
     * nothing is called.
     */
    private final WeakReference<T> mTarget;

    protected WeakPicassoCallback(T target) {
        mTarget = new WeakReference<>(target);
    }

    @Override
    public void onSuccess() {
        T target = mTarget.get();
        if (target != null) {
            onImageLoaded(target);
        }
    }

    @Override
    public void onError() {
        // A failure ends like a success, with the error image in place.
        onSuccess();
    }

    protected abstract void onImageLoaded(T target);
}
