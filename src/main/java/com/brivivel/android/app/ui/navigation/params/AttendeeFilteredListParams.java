/*
 * Holds what AttendeeFilteredListFragment opens with, built by one of two factories. forList gives
 * a browsing list, while forSelection marks the list as a picker and names the badge to leave out.
 * Being Serializable lets it go into fragment arguments.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;

import java.io.Serializable;

/**
 * Params of AttendeeFilteredListFragment: what its filter offers, and whether the list is for
 * choosing one attendee (leaving out the chooser's own badge) rather than browsing them.
 */
public class AttendeeFilteredListParams implements Serializable {

    private final AttendeeAvailableFilters availableFilters;
    private final boolean selection;
    /**
     * This is null when the list is for browsing, so a reader must check selection() or handle
     * null before comparing badges.
     */
    private final String excludedBadgeId;

    private AttendeeFilteredListParams(AttendeeAvailableFilters availableFilters, boolean selection,
                                       String excludedBadgeId) {
        this.availableFilters = availableFilters;
        this.selection = selection;
        this.excludedBadgeId = excludedBadgeId;
    }

    /**
     * Used when the attendees feature opens, as NavigationProvider does; no badge is left out.
     */
    public static AttendeeFilteredListParams forList(AttendeeAvailableFilters availableFilters) {
        return new AttendeeFilteredListParams(availableFilters, false, null);
    }

    /**
     * myBadgeId becomes excludedBadgeId, so the chooser cannot pick themselves.
     */
    public static AttendeeFilteredListParams forSelection(AttendeeAvailableFilters availableFilters, String myBadgeId) {
        return new AttendeeFilteredListParams(availableFilters, true, myBadgeId);
    }

    public AttendeeAvailableFilters availableFilters() {
        return availableFilters;
    }

    public boolean selection() {
        return selection;
    }

    public String excludedBadgeId() {
        return excludedBadgeId;
    }
}
