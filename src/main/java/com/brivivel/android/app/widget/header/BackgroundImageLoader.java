/*
 * Defers a Picasso background request while HeaderView is still unmeasured: HeaderView posts it to
 * the next animation frame, and run hands the request back to loadBackgroundImage, which may post
 * it again.
 */
package com.brivivel.android.app.widget.header;

import com.squareup.picasso.RequestCreator;

final class BackgroundImageLoader implements Runnable {
    private final HeaderView view;
    private final RequestCreator request;

    private BackgroundImageLoader(HeaderView view, RequestCreator request) {
        this.view = view;
        this.request = request;
    }

    public static Runnable create(HeaderView view, RequestCreator request) {
        return new BackgroundImageLoader(view, request);
    }

    @Override
    public void run() {
        view.loadBackgroundImage(this.request);
    }
}
