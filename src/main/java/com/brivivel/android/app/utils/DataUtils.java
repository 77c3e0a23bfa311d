/*
 * Splits events into titled sections for lists. sort copies the events and orders them with
 * EventsComparator for today, then partitions them into upcoming and past, keeping that order
 * within each group. PriorityComparator orders other items by their priority.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.HasPriority;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts lists into titled sections.
 */
public final class DataUtils {

    private DataUtils() {
    }

    /**
     * Orders by priority, lowest first.
     */
    public static class PriorityComparator implements Comparator<HasPriority> {
        @Override
        public int compare(HasPriority first, HasPriority second) {
            return Integer.compare(first.getPriority(), second.getPriority());
        }
    }

    /**
     * Items under section titles, in order; a section holds at least one item.
     */
    public static class SortedData<T> {
        /**
         * LinkedHashMap keeps sections in the order they were put, so upcoming shows above past.
         */
        public final Map<String, List<T>> sections = new LinkedHashMap<>();
    }

    /**
     * The events under "upcoming" (not over yet) and "past", each by date.
     */
    public static SortedData<Event> sort(Context context, List<Event> events) {
        LocalDate today = LocalDate.now();
        // Sorting a copy leaves the caller's list unchanged.
        List<Event> sorted = new ArrayList<>(events);
        Collections.sort(sorted, EventsComparator.forDate(today));
        List<Event> upcoming = new ArrayList<>();
        List<Event> past = new ArrayList<>();
        for (Event event : sorted) {
            (EventsComparator.isOver(event, today) ? past : upcoming).add(event);
        }
        SortedData<Event> data = new SortedData<>();
        // An empty group gets no section. With only past events the map holds just the past
        // section, and with no events it is empty.
        if (!upcoming.isEmpty()) {
            data.sections.put(context.getString(R.string.upcoming), upcoming);
        }
        if (!past.isEmpty()) {
            data.sections.put(context.getString(R.string.past_events), past);
        }
        return data;
    }
}
