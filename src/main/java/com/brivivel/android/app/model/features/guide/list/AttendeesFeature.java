package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.ListFeature;

/**
 * The event's attendees.
 */
public class AttendeesFeature extends ListFeature<Attendee> {
}
