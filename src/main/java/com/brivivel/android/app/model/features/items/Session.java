package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.util.List;

/**
 * A session of the schedule. Its times are the event's local date-times ("2026-06-10T09:00"),
 * in the event's zone zoneId.
 */
public class Session implements SearchableItem, HasPriority {

    public String id;
    public String title;
    public String location;
    /**
     * A local date-time with no offset, such as "2026-06-10T09:00". ScheduleFeature parses it for
     * days and ordering, and any other form throws there.
     */
    public String startTime;
    public String endTime;
    public String zoneId;
    public boolean multiTracks;
    public List<Track> tracks;
    /**
     * Ids of its speakers in the speakers feature.
     */
    public List<String> speakers;
    /**
     * Put in the user's own agenda by the event: always bookmarked.
     */
    public boolean personalized;
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * The start as epoch milliseconds.
     */
    public long startMillis() {
        // Without a zoneId the device's zone is used, so the instant depends on where the phone is
        // set.
        ZoneId zone = zoneId != null ? ZoneId.of(zoneId) : ZoneId.systemDefault();
        // A start inside a daylight-saving gap moves forward by the gap's length. A start inside
        // an overlap takes the earlier offset.
        return LocalDateTime.parse(startTime).atZone(zone).toInstant().toEpochMilli();
    }

    /**
     * One track a session belongs to, with its colour ("#rrggbb").
     */
    public static class Track {
        public String name;
        public String color;
    }
}
