/*
 * Carries the two values AttendeeFilterFragment opens with. Being Serializable lets it go into
 * fragment arguments through ParametrizedFragment.withParams, but writing it only works if
 * AttendeeFilter and AttendeeAvailableFilters are serializable too.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;

import java.io.Serializable;

/**
 * Params of AttendeeFilterFragment: the filter it starts from and what the event lets be chosen.
 */
public class AttendeeFilterParams implements Serializable {

    private final AttendeeFilter attendeeFilter;
    private final AttendeeAvailableFilters availableFilters;

    private AttendeeFilterParams(AttendeeFilter attendeeFilter, AttendeeAvailableFilters availableFilters) {
        this.attendeeFilter = attendeeFilter;
        this.availableFilters = availableFilters;
    }

    /**
     * The constructor is private, so this factory is the only way to build the params.
     */
    public static AttendeeFilterParams create(AttendeeFilter attendeeFilter, AttendeeAvailableFilters availableFilters) {
        return new AttendeeFilterParams(attendeeFilter, availableFilters);
    }

    public AttendeeFilter attendeeFilter() {
        return attendeeFilter;
    }

    public AttendeeAvailableFilters availableFilters() {
        return availableFilters;
    }
}
