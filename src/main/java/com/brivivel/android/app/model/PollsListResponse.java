package com.brivivel.android.app.model;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import java.util.List;

/**
 * The polls of a session, as the backend lists them for this device.
 */
public class PollsListResponse {

    /**
     * This class never fills the list; it stays null unless the parsed response sets it.
     */
    public List<QuickPollTimeLineItem> quickPolls;
}
