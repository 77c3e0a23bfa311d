package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.profile.Badge;

/**
 * A timeline item of one piece of content, by its author.
 */
public abstract class AbstractTimeLineContentItem extends TimeLineItem {

    public Badge author;

    /**
     * Each subclass returns its own entry field, typed for its kind.
     */
    public abstract TimeLineContentEntry getEntry();
}
