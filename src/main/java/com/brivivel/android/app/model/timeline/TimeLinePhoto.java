/*
 * Photo row whose entry keeps its concrete photo type; getEntry exposes it as the base type.
 */
package com.brivivel.android.app.model.timeline;

/**
 * A photo on the timeline.
 */
public class TimeLinePhoto extends AbstractTimeLineContentItem {

    public TimeLinePhotoContentEntry entry;

    @Override
    public TimeLineContentEntry getEntry() {
        return entry;
    }
}
