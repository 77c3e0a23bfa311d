package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.events.Event;

import org.threeten.bp.LocalDate;

import java.util.Comparator;

/**
 * Orders events by date against a day: events not yet over first, soonest start first, then
 * those over, latest start first.
 */
public final class EventsComparator {

    private EventsComparator() {
    }

    public static Comparator<Event> forDate(LocalDate today) {
        return (first, second) -> {
            boolean firstOver = isOver(first, today);
            boolean secondOver = isOver(second, today);
            if (firstOver != secondOver) {
                // Events not over always come before those over, whatever their dates.
                return firstOver ? 1 : -1;
            }
            int byStart = LocalDate.parse(first.card().startDate()).compareTo(LocalDate.parse(second.card().startDate()));
            // Reversed for events that are over, so the most recent of them comes first.
            return firstOver ? -byStart : byStart;
        };
    }

    /**
     * True where the event ended before the day.
     */
    public static boolean isOver(Event event, LocalDate today) {
        // Dates must be ISO ("2026-06-10") or parse throws. An event that ends today is not over
        // until tomorrow.
        return LocalDate.parse(event.card().endDate()).isBefore(today);
    }
}
