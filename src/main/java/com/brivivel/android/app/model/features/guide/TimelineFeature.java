package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * The event's timeline: posts and photos of its attendees, which the backend serves apart from the
 * config.
 */
public class TimelineFeature extends Feature {
}
