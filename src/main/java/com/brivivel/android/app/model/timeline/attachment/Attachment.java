package com.brivivel.android.app.model.timeline.attachment;

import java.io.Serializable;

/**
 * A mention in a text: the attendee named by the characters from offset, length long.
 */
public class Attachment implements Serializable {

    public int offset;
    public int length;
}
