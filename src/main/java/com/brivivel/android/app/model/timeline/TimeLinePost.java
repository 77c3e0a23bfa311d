package com.brivivel.android.app.model.timeline;

/**
 * A text post on the timeline.
 */
public class TimeLinePost extends AbstractTimeLineContentItem {

    /**
     * A field typed as a post entry, which getEntry returns as the base entry type.
     */
    public TimeLinePostContentEntry entry;

    @Override
    public TimeLineContentEntry getEntry() {
        return entry;
    }
}
