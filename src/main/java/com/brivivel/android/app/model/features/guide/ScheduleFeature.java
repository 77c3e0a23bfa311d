package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.ListFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * The event's schedule: its sessions, by day. A session falls on the event-local date it starts.
 */
public class ScheduleFeature extends ListFeature<Session> {

    /**
     * The dates that sessions start on, in order.
     */
    public List<Day> getDays() {
        // The TreeSet drops repeated dates and keeps them in order. ISO dates such as "2026-06-10"
        // sort the same way as text and as time.
        TreeSet<String> dates = new TreeSet<>();
        for (Session session : getItems()) {
            dates.add(dateOf(session));
        }
        List<Day> days = new ArrayList<>();
        for (String date : dates) {
            days.add(new Day(date));
        }
        return days;
    }

    /**
     * The sessions that start on the day, by their start.
     */
    public List<Session> sessionsOf(Day day) {
        List<Session> sessions = new ArrayList<>();
        for (Session session : getItems()) {
            // Dates are compared as text, so day.date must be in the ISO form that dateOf
            // produces.
            if (dateOf(session).equals(day.date)) {
                sessions.add(session);
            }
        }
        // Both start times are parsed on every comparison. Equal starts keep their list order
        // because Collections.sort is stable.
        Collections.sort(sessions, (a, b) -> LocalDateTime.parse(a.startTime).compareTo(LocalDateTime.parse(b.startTime)));
        return sessions;
    }

    public Session session(String id) {
        for (Session session : getItems()) {
            // Every session id must be non-null. Returns null when no session has the given id.
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }

    private static String dateOf(Session session) {
        // Takes the date part of the local start with no zone applied; "2026-06-10T09:00" gives
        // "2026-06-10".
        return LocalDateTime.parse(session.startTime).toLocalDate().toString();
    }
}
