package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.util.Linkify;

import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

/**
 * Marks up a timeline text: the attendees it mentions in bold, its web links clickable.
 */
public final class MentionsHelper {

    private MentionsHelper() {
    }

    /**
     * The text with its mentions and links marked; empty for no text. A mention that reaches
     * past the text's end is left out.
     */
    public static CharSequence markMentions(String text, List<Attachment> attachments, Context context) {
        SpannableStringBuilder result = new SpannableStringBuilder(text == null ? "" : text);
        Linkify.addLinks(result, Linkify.WEB_URLS);
        if (attachments != null) {
            for (Attachment mention : attachments) {
                // Offsets count chars of the text. A negative offset, a length of zero or less, or
                // a range past the end is skipped, since setSpan would throw on it.
                if (mention.offset >= 0 && mention.length > 0 && mention.offset + mention.length <= result.length()) {
                    result.setSpan(new StyleSpan(Typeface.BOLD), mention.offset, mention.offset + mention.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return result;
    }
}
