/*
 * Describes one group heading in the notifications list, either for an event (its id, card name,
 * icon URL and a placeholder drawable) or for the app itself (app name and app icon drawable, with
 * a null id and a null icon URL). The presenter uses instances as keys of its grouped map, so
 * equality and the hash cover only the id, the name and the icon URL, while the drawable is
 * carried only for display.
 */
package com.brivivel.android.app.mvp.notifications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.AppMetadataHelper;

public class NotificationContainer {

    private final String eventId;
    private final String eventName;
    private final String eventIcon;
    private final Drawable stubIcon;

    /**
     * Reads event.card() and its icon() without null checks, so an event lacking either fails here
     * with an exception; the placeholder drawable is loaded from resources on every call.
     */
    public static NotificationContainer from(Context context, Event event) {
        return new NotificationContainer(
                event.id(),
                event.card().name(),
                event.card().icon().getURL(),
                ContextCompat.getDrawable(context, R.drawable.placeholder_event)
        );
    }

    /**
     * A null id and a null icon URL mark a container for the app rather than for an event; two
     * such containers are equal whenever the application names match.
     */
    public static NotificationContainer from(AppMetadataHelper appMetadataHelper) {
        return new NotificationContainer(
                null,
                appMetadataHelper.getApplicationName(),
                null,
                appMetadataHelper.getApplicationIconDrawable()
        );
    }

    private NotificationContainer(String eventId, String eventName, String eventIcon, Drawable stubIcon) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventIcon = eventIcon;
        this.stubIcon = stubIcon;
    }


    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventIcon() {
        return eventIcon;
    }

    public Drawable getStubIcon() {
        return stubIcon;
    }

    /**
     * A null field equals only null; stubIcon is left out, so two containers with distinct
     * drawable objects but the same three strings still match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationContainer that = (NotificationContainer) o;

        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;
        if (eventName != null ? !eventName.equals(that.eventName) : that.eventName != null)
            return false;
        return !(eventIcon != null ? !eventIcon.equals(that.eventIcon) : that.eventIcon != null);

    }

    @Override
    public int hashCode() {
        int result = eventId != null ? eventId.hashCode() : 0;
        result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
        result = 31 * result + (eventIcon != null ? eventIcon.hashCode() : 0);
        return result;
    }
}
