package com.brivivel.android.app.model.features.items;

/**
 * One day of the schedule: the event-local date ("2026-06-10") its sessions start on.
 */
public class Day {

    /**
     * Matched as text against ScheduleFeature's dates, so it must stay in ISO form.
     */
    public final String date;

    public Day(String date) {
        this.date = date;
    }
}
