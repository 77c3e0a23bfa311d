package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * The "now" mark of a session: shown only while the session runs.
 */
public class SessionNowView extends AppCompatTextView {

    public SessionNowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The session's start and end, local date-times of the zone (the device's where null).
     */
    public void setInterval(String startTime, String endTime, String zoneId) {
        // An unknown zone id throws, and so does a time not in ISO local date-time form.
        ZoneId zone = zoneId != null ? ZoneId.of(zoneId) : ZoneId.systemDefault();
        ZonedDateTime now = ZonedDateTime.now(zone);
        // The start is included and the end excluded, judged against the clock at this call only.
        boolean running = !now.isBefore(LocalDateTime.parse(startTime).atZone(zone))
                && now.isBefore(LocalDateTime.parse(endTime).atZone(zone));
        setVisibility(running ? VISIBLE : GONE);
    }
}
