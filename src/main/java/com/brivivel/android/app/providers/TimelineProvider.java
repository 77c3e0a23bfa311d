package com.brivivel.android.app.providers;

import android.net.Uri;
import android.util.Base64;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import rx.Observable;

/**
 * The event's timeline on the backend: its items, newest first, posting a photo and editing an
 * item's text; posting and editing are the signed-in user's.
 */
public class TimelineProvider {

    private final RpcApi mRpcApi;
    private final String mAppId;
    private final String mEventId;
    private final SocialProvider mSocialProvider;

    public TimelineProvider(RpcApi rpcApi, String appId, String eventId, SocialProvider socialProvider) {
        mRpcApi = rpcApi;
        mAppId = appId;
        mEventId = eventId;
        mSocialProvider = socialProvider;
    }

    /**
     * Sent without the session, unlike posting and editing.
     */
    public Observable<List<TimeLineItem>> items() {
        return mRpcApi.call("timeline.list", RpcApi.params("appId", mAppId, "eventId", mEventId),
                new TypeToken<List<TimeLineItem>>() { }.getType());
    }

    /**
     * The post or photo of the id, also among the groups' photos; an error where there is none.
     */
    public Observable<AbstractTimeLineContentItem> item(String id) {
        // Fetches the whole timeline on each call.
        return items().map(items -> {
            for (TimeLineItem item : items) {
                // A display group is searched through its entry list; any other item is checked by
                // itself.
                List<? extends TimeLineItem> found = item instanceof TimeLineDisplayGroup
                        ? ((TimeLineDisplayGroup) item).entry : Collections.singletonList(item);
                for (TimeLineItem content : found) {
                    if (content.id.equals(id)) {
                        // A match that is no AbstractTimeLineContentItem throws
                        // ClassCastException, which arrives as onError.
                        return (AbstractTimeLineContentItem) content;
                    }
                }
            }
            // Thrown inside map, so it reaches the subscriber as onError.
            throw new NoSuchElementException("No timeline item " + id);
        });
    }

    /**
     * Sends the image file's bytes with the text.
     */
    public Observable<TimeLineItem> postPhoto(Uri image, String text) {
        // The file is read on subscribe, on the subscribing thread, and again for each
        // subscription.
        return Observable.defer(() -> {
            try {
                // The Uri's path is read as a local file, whole into memory; NO_WRAP keeps the
                // Base64 text free of line breaks.
                String data = Base64.encodeToString(Files.readAllBytes(new File(image.getPath()).toPath()), Base64.NO_WRAP);
                return mSocialProvider.<TimeLineItem>call("timeline.postPhoto", TimeLineItem.class,
                        "appId", mAppId, "eventId", mEventId, "image", data, "text", text);
            } catch (IOException e) {
                // A read failure arrives as onError, not thrown to the caller.
                return Observable.error(e);
            }
        });
    }

    /**
     * Sends the item's new text, made on revision rev; the backend refuses an edit of another
     * revision or of another user's item.
     */
    public Observable<TimeLineItem> edit(String id, String rev, String text, List<Attachment> attachments) {
        // Sent in the user's session, so a refused session comes as SecurityApiException.
        return mSocialProvider.call("timeline.edit", TimeLineItem.class, "appId", mAppId, "eventId", mEventId,
                "id", id, "rev", rev, "text", text, "attachments", attachments);
    }
}
