package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.ListFeature;
import com.brivivel.android.app.model.features.items.Session;

/**
 * The event's schedule: its sessions.
 */
public class ScheduleFeature extends ListFeature<Session> {
}
