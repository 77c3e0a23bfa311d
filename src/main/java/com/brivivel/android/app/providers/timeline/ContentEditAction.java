package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

/**
 * A local edit of an item's text, made on the revision rev, until the backend has taken it.
 */
public class ContentEditAction {

    /**
     * The revision the edit was made on.
     */
    public final String rev;
    public final String text;
    public final List<Attachment> attachments;
    /**
     * Set to FAILED by LocalTimelineManager when the backend refuses the edit.
     */
    public SendingStatus status = SendingStatus.SENDING;

    public ContentEditAction(String rev, String text, List<Attachment> attachments) {
        this.rev = rev;
        this.text = text;
        this.attachments = attachments;
    }
}
