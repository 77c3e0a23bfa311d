package com.brivivel.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.adapters.timeline.TimelineViewHolder;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;
import com.brivivel.android.app.fragments.timeline.TimelineFragment;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The event's timeline: its post, photo and group of photos from the backend, a photo posted from
 * the camera, edits, a group's page kept across rebinding, and "show more".
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @ClassRule
    public static final Backend BACKEND = new Backend();

    @Test
    public void timelineShowsItsItemsAndAPostFromTheCamera() throws InterruptedException {
        // The backend's items are the last three rows: the group of photos at shown - 3, the photo
        // at shown - 2 and the post at shown - 1. getChildAt matches these positions only because
        // list() lays out every row from position 0.
        GuideActivity guide = openTimeline();
        RecyclerView list = list(guide);
        int shown = count(guide);
        assertEquals(3, ((ViewPager) list.getChildAt(shown - 3).findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Welcome to Conf 2026, Anna Lind! Badges are at the front desk.", text(list, shown - 1));

        View photo = list.getChildAt(shown - 2).findViewById(R.id.photo);
        // Picasso hands its results on after a delay of the looper's clock, which runs only when told.
        Backend.waitFor(() -> {
            // Moves the paused main looper's clock 100 ms on each poll, so delayed image results
            // arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return photo.hasOnClickListeners();
        });
        photo.performClick();
        // Takes the intent the photo's click recorded; a second call would return the next one or
        // null.
        Intent fullScreen = shadowOf(guide).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        FullScreenActivity photos = Robolectric.buildActivity(FullScreenActivity.class, fullScreen).setup().get();
        Backend.waitFor(() -> ((ViewPager) content(photos).getView()).getAdapter() != null);
        assertTrue(content(photos) instanceof PhotoDetailsFragment);
        Backend.idle();

        guide.findViewById(R.id.camera_button).performClick();
        ModalActivity camera = next(guide);
        assertTrue(content(camera) instanceof PhotoCameraFragment);
        camera.findViewById(R.id.take_photo).performClick();
        ModalActivity editor = next(camera);
        // The camera finishes itself when it hands the photo on to the editor.
        assertTrue(camera.isFinishing());
        ((EditText) editor.findViewById(R.id.message_edit_text)).setText("From the camera");
        editor.findViewById(R.id.save_button).performClick();

        // A new post goes to position 0 and adds one row. The wait also needs its url set before
        // the title is checked.
        Backend.waitFor(() -> editor.isFinishing() && count(guide) == shown + 1
                && item(guide, 0).getEntry().attrs.url != null);
        assertEquals("From the camera", item(guide, 0).getEntry().attrs.title);
    }

    @Test
    public void editsShowUntilRefusedAndTheGroupKeepsItsPage() throws Exception {
        GuideActivity guide = openTimeline();
        // With the group at count - 3, group + 1 is the photo and group + 2 is the post, as in the
        // first test.
        int group = count(guide) - 3;
        edit(guide, group + 1, "The stage is ready");
        Backend.waitFor(() -> "The stage is ready".equals(item(guide, group + 1).getEntry().attrs.title));

        // Alice's post: the backend refuses Anna's edit, and the post shows its text again.
        edit(guide, group + 2, "Hijacked");
        RecyclerView list = list(guide);
        // A private field read by reflection: renaming it fails here with NoSuchFieldException,
        // not at compile time.
        Field manager = BaseSocialContentAdapter.class.getDeclaredField("mLocalTimelineManager");
        manager.setAccessible(true);
        // The manager keeps the refused edit under the post's id, with status FAILED. The check is
        // null until an edit is recorded.
        Backend.waitFor(() -> edit(manager, list, "post1") != null && edit(manager, list, "post1").status == SendingStatus.FAILED);
        // A rebind makes the rows show the post's text again, now that the edit has failed.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(text(list(guide), group + 2).startsWith("Welcome"));

        ((ViewPager) list.getChildAt(group).findViewById(R.id.view_pager)).setCurrentItem(2);
        TimeLineAdapter adapter = (TimeLineAdapter) list.getAdapter();
        // A fresh holder bound to the same position shows page 2 (the third of three), so the page
        // is kept outside the row's view.
        RecyclerView.ViewHolder rebound = adapter.createViewHolder(list, adapter.getItemViewType(group));
        adapter.bindViewHolder(rebound, group);
        assertEquals(2, ((ViewPager) rebound.itemView.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void showMoreExpandsALongTextAndOpensTheDetailsOfAMuchLongerOne() throws InterruptedException {
        GuideActivity guide = openTimeline();
        TimeLineAdapter adapter = (TimeLineAdapter) list(guide).getAdapter();

        // Six lines: "show more" expands the text in place and starts nothing. Forty lines: it
        // opens the post's details instead.
        PhotoViewHolder longer = bindPhoto(guide, adapter, 6);
        assertEquals(View.VISIBLE, longer.itemView.findViewById(R.id.expandable_layout_show_more).getVisibility());
        longer.onShowMoreClick();
        assertEquals(View.GONE, longer.itemView.findViewById(R.id.expandable_layout_show_more).getVisibility());
        assertNull(shadowOf(guide).getNextStartedActivity());

        bindPhoto(guide, adapter, 40).onShowMoreClick();
        assertTrue(content(next(guide)) instanceof PostDetailsFragment);
    }

    @Test
    public void aHiddenPhotoOpensNothingInARowOrPageThatShowedAnother() throws InterruptedException {
        GuideActivity guide = openTimeline();
        RecyclerView list = list(guide);
        int shown = count(guide);
        TimelineViewHolder row = (TimelineViewHolder) list.getChildViewHolder(list.getChildAt(shown - 2));
        TimelineViewHolder groupRow = (TimelineViewHolder) list.getChildViewHolder(list.getChildAt(shown - 3));
        View photo = row.itemView.findViewById(R.id.photo);
        ViewGroup pages = groupRow.itemView.findViewById(R.id.view_pager);
        // Both rows must have their click listeners before the hidden copies are bound. Otherwise
        // the later checks would pass without a rebind removing anything.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return photo.hasOnClickListeners() && pages.getChildAt(0).findViewById(R.id.image_view).hasOnClickListeners();
        });

        // Rebinds the same row with a hidden copy, so any listener from the shown photo has to be
        // cleared.
        row.bindView(hidden((TimeLinePhoto) item(guide, shown - 2)), guide);
        TimeLineDisplayGroup group = new TimeLineDisplayGroup();
        group.id = "hidden-group";
        group.entry = new ArrayList<>();
        for (TimeLinePhoto page : ((TimeLineDisplayGroup) ((TimeLineAdapter) list.getAdapter()).getItem(shown - 3)).entry) {
            group.entry.add(hidden(page));
        }
        groupRow.bindView(group, guide);
        layout(list);
        // One second of the looper's clock lets any delayed image result land before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(photo.hasOnClickListeners());
        // The group keeps its three pages; only their listeners go.
        assertEquals(3, pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertFalse(pages.getChildAt(i).findViewById(R.id.image_view).hasOnClickListeners());
        }
    }

    /**
     * A copy with a new id and the same url, hidden as reported, so the image itself loads as
     * before.
     */
    private static TimeLinePhoto hidden(TimeLinePhoto shown) {
        TimeLinePhoto photo = new TimeLinePhoto();
        photo.id = "hidden-" + shown.id;
        photo.entry = new TimeLinePhotoContentEntry();
        photo.entry.attrs.url = shown.entry.attrs.url;
        photo.entry.hidden = Hidden.hidden("reported");
        return photo;
    }

    /**
     * Signs in as Anna through the settings item, then opens the sixth feature, the timeline. It
     * waits for at least the three rows the backend serves.
     */
    private static GuideActivity openTimeline() throws InterruptedException {
        GuideActivity guide = StartTest.startGuide();
        ModalActivity signIn = SettingsTest.openSettingsItem(guide);
        ((EditText) signIn.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText("anna-pass");
        signIn.findViewById(R.id.button_sign_in).performClick();
        Backend.waitFor(signIn::isFinishing);
        RecyclerView features = guide.findViewById(R.id.features);
        // The features list lays out no children on its own, so child 5 would not exist yet.
        layout(features);
        features.getChildAt(5).performClick();
        Backend.waitFor(() -> content(guide) instanceof TimelineFragment && count(guide) >= 3);
        return guide;
    }

    /**
     * position is a row index in the laid-out list. The editor finishes on save at once, before
     * the backend answers.
     */
    private static void edit(GuideActivity guide, int position, String text) throws InterruptedException {
        list(guide).getChildAt(position).findViewById(R.id.edit).performClick();
        ModalActivity editor = next(guide);
        ((EditText) editor.findViewById(R.id.message_edit_text)).setText(text);
        editor.findViewById(R.id.save_button).performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * Null until the manager has recorded an edit for this id.
     */
    private static ContentEditAction edit(Field manager, RecyclerView list, String id) {
        try {
            return ((LocalTimelineManager) manager.get(list.getAdapter())).getContentEdit(id);
        } catch (IllegalAccessException e) {
            // setAccessible was called beforehand, so this wrap should not happen; it turns a
            // checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * The view type comes from the photo row at count - 2, so the holder is a PhotoViewHolder. Its
     * text is `lines` copies of one line, e.g. 6 gives six lines ending in a newline.
     */
    private static PhotoViewHolder bindPhoto(GuideActivity guide, TimeLineAdapter adapter, int lines) {
        TimeLinePhoto photo = new TimeLinePhoto();
        photo.id = "photo" + lines;
        photo.entry = new TimeLinePhotoContentEntry();
        // new String(new char[n]) is n NUL characters, and each is replaced by one line of text.
        photo.entry.attrs.title = new String(new char[lines]).replace("\0", "A line of the photo's text\n");
        photo.entry.attrs.url = "http://localhost:1/none.png";
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(guide), adapter.getItemViewType(count(guide) - 2));
        ((TimelineViewHolder) holder).bindView(photo, guide);
        layout(holder.itemView);
        return (PhotoViewHolder) holder;
    }

    /**
     * Lays the list out on every call, so getChildAt(position) matches adapter positions even
     * after items change.
     */
    private static RecyclerView list(GuideActivity guide) {
        RecyclerView list = guide.findViewById(R.id.list);
        layout(list);
        return list;
    }

    private static int count(GuideActivity guide) {
        return list(guide).getAdapter().getItemCount();
    }

    private static AbstractTimeLineContentItem item(GuideActivity guide, int position) {
        return (AbstractTimeLineContentItem) ((TimeLineAdapter) list(guide).getAdapter()).getItem(position);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.message_text_view)).getText().toString();
    }

    /**
     * Expects the next started activity to be a ModalActivity and takes its intent off the queue.
     */
    private static ModalActivity next(Activity opener) {
        Backend.idle();
        Intent intent = shadowOf(opener).getNextStartedActivity();
        return Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
    }

    private static Fragment content(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * A fixed 1080×1920 frame with exact specs, so rows are created and measured the same way in
     * every test.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
