package com.brivivel.android.app.model.timeline;

import java.util.List;

/**
 * Photos posted together, shown as one row.
 */
public class TimeLineDisplayGroup extends TimeLineItem {

    public static final String TYPE = "group";

    /**
     * The grouped photos, each a full photo item with its own author and entry.
     */
    public List<TimeLinePhoto> entry;
}
