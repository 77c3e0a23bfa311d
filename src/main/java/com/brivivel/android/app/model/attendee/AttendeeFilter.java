/*
 * Holds the chosen badge tag ids and five social-network flags, and changes only by copying. Each
 * with or without method copies the current filter, changes one thing and returns the copy,
 * leaving the original as it was. clear returns a fresh empty filter, and isEmpty reports whether
 * nothing at all is chosen.
 */
package com.brivivel.android.app.model.attendee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attendees asked for: those with one of the badge tags chosen and those who linked one of the
 * social networks chosen. Each change makes a new filter; an empty one asks for everybody.
 */
public class AttendeeFilter implements Serializable {

    private List<String> tags = new ArrayList<>();
    private boolean twitter;
    private boolean linkedin;
    private boolean facebook;
    private boolean google;
    private boolean chatter;

    private AttendeeFilter copy() {
        AttendeeFilter filter = new AttendeeFilter();
        // The tag list is copied into a new ArrayList, so changing the copy's tags never touches
        // this filter's list.
        filter.tags = new ArrayList<>(tags);
        filter.twitter = twitter;
        filter.linkedin = linkedin;
        filter.facebook = facebook;
        filter.google = google;
        filter.chatter = chatter;
        return filter;
    }

    public AttendeeFilter clear() {
        return new AttendeeFilter();
    }

    public boolean isEmpty() {
        // True only when no tag and no network is chosen; a filter with just twitter set is not
        // empty.
        return tags.isEmpty() && !twitter && !linkedin && !facebook && !google && !chatter;
    }

    public List<String> tags() {
        return tags;
    }

    public AttendeeFilter withTagId(String tagId) {
        // Removing first keeps each tag at most once and moves it to the end: with tags [a, b],
        // withTagId("a") gives [b, a], not [a, b, a].
        AttendeeFilter filter = withoutTagId(tagId);
        filter.tags.add(tagId);
        return filter;
    }

    public AttendeeFilter withoutTagId(String tagId) {
        AttendeeFilter filter = copy();
        // Removes only the first match; a tag that is not there leaves the copy unchanged.
        filter.tags.remove(tagId);
        return filter;
    }

    public boolean twitter() {
        return twitter;
    }

    public boolean linkedin() {
        return linkedin;
    }

    public boolean facebook() {
        return facebook;
    }

    public boolean google() {
        return google;
    }

    public boolean chatter() {
        return chatter;
    }

    public AttendeeFilter withTwitter(boolean twitter) {
        AttendeeFilter filter = copy();
        filter.twitter = twitter;
        return filter;
    }

    public AttendeeFilter withLinkedin(boolean linkedin) {
        AttendeeFilter filter = copy();
        filter.linkedin = linkedin;
        return filter;
    }

    public AttendeeFilter withFacebook(boolean facebook) {
        AttendeeFilter filter = copy();
        filter.facebook = facebook;
        return filter;
    }

    public AttendeeFilter withGoogle(boolean google) {
        AttendeeFilter filter = copy();
        filter.google = google;
        return filter;
    }

    public AttendeeFilter withChatter(boolean chatter) {
        AttendeeFilter filter = copy();
        filter.chatter = chatter;
        return filter;
    }
}
