/*
 * Defers fetching a notification container's event icon until call(), returning it after
 * Utils.nullIfEmptyString. NotificationSectionDelegate evaluates it through Utils.nullSafe to get
 * the header image URL it passes to Picasso.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.mvp.notifications.NotificationContainer;
import com.brivivel.android.app.utils.Utils;

import rx.functions.Func0;

final class ContainerEventIconCallable implements Func0 {

    private final NotificationContainer container;

    private ContainerEventIconCallable(NotificationContainer container) {
        this.container = container;
    }

    public static Func0 create(NotificationContainer container) {
        return new ContainerEventIconCallable(container);
    }

    @Override
    public Object call() {
        return Utils.nullIfEmptyString(container.getEventIcon());
    }
}
