/*
 * Handles taps on a section header's clear button by passing that row's NotificationContainer to
 * the section delegate's clickListener. The action is read from the delegate at click time, not
 * captured at creation, so it reflects whatever setClickListener last stored.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.view.View;

import com.brivivel.android.app.mvp.notifications.NotificationContainer;

final class ClearClickListener implements View.OnClickListener {

    private final NotificationSectionDelegate delegate;
    private final NotificationContainer container;

    private ClearClickListener(NotificationSectionDelegate delegate, NotificationContainer container) {
        this.delegate = delegate;
        this.container = container;
    }

    public static View.OnClickListener create(NotificationSectionDelegate delegate,
                                              NotificationContainer container) {
        return new ClearClickListener(delegate, container);
    }

    @Override
    public void onClick(View v) {
        delegate.clickListener.call(container);
    }
}
