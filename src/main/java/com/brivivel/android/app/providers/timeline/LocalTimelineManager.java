package com.brivivel.android.app.providers.timeline;

import android.net.Uri;

import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.TimelineProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * What the user changed on the event's timeline and the backend has not taken yet: edits of
 * items' texts (shown until they fail) and photos being posted (shown from their local image).
 * Tells through changes() when the timeline should be shown again.
 */
public class LocalTimelineManager {

    private final TimelineProvider mTimelineProvider;
    /**
     * Keyed by item id. A newer edit of the same item replaces the entry.
     */
    private final Map<String, ContentEditAction> mContentEdits = new HashMap<>();
    /**
     * Newest first, since posts are added at the front.
     */
    private final List<TimeLinePhoto> mPostingPhotos = new ArrayList<>();
    /**
     * Carries only a null signal. Late subscribers miss earlier ones.
     */
    private final PublishSubject<Void> mChanges = PublishSubject.create();

    public LocalTimelineManager(TimelineProvider timelineProvider) {
        mTimelineProvider = timelineProvider;
    }

    public ContentEditAction getContentEdit(String id) {
        return mContentEdits.get(id);
    }

    /**
     * The photos being posted, newest first.
     */
    public List<TimeLinePhoto> getPostingPhotos() {
        // A copy, so callers cannot change the list in use.
        return new ArrayList<>(mPostingPhotos);
    }

    public Observable<Void> changes() {
        return mChanges.asObservable();
    }

    /**
     * Sends the item's new text; the edit shows until the backend takes it, or fails.
     */
    public void edit(String id, String rev, String text, List<Attachment> attachments) {
        ContentEditAction edit = new ContentEditAction(rev, text, attachments);
        mContentEdits.put(id, edit);
        mChanges.onNext(null);
        // Callbacks run on the main thread. edit and post must run there too, since the map and
        // list are not synchronized.
        mTimelineProvider.edit(id, rev, text, attachments)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Removed by id once taken, so the item shows the backend's text.
                    mContentEdits.remove(id);
                    mChanges.onNext(null);
                }, error -> {
                    Timber.e(error, "Edit of %s not taken", id);
                    // A failed edit stays in the map, marked FAILED, until another edit of the
                    // item.
                    edit.status = SendingStatus.FAILED;
                    mChanges.onNext(null);
                });
    }

    /**
     * Posts the photo with its text; it shows from its local image until the backend has it.
     */
    public void post(Uri localImage, String text) {
        TimeLinePhoto photo = new TimeLinePhoto();
        // Unique for each post, so remove below finds just this photo.
        photo.id = "local:" + UUID.randomUUID();
        photo.timeStamp = System.currentTimeMillis();
        photo.entry = new TimeLinePhotoContentEntry();
        photo.entry.attrs.title = text;
        photo.entry.attrs.localImageUri = localImage;
        mPostingPhotos.add(0, photo);
        mChanges.onNext(null);
        mTimelineProvider.postPhoto(localImage, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    mPostingPhotos.remove(photo);
                    mChanges.onNext(null);
                }, error -> {
                    Timber.e(error, "Photo not posted");
                    // A failed post is dropped too; only the log keeps it.
                    mPostingPhotos.remove(photo);
                    mChanges.onNext(null);
                });
    }
}
