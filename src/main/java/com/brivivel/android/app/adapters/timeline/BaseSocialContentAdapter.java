package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the adapters of social content: holds the rows' items and hands on the updates that
 * rows request of their item (a quick poll's vote to send, ...) to whoever sends them. Rows of
 * posts and photos also reach the screen that shows them (its container), the user's local changes
 * and a store where rows keep what must outlive their binding (a group's page, ...).
 */
public abstract class BaseSocialContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> mItems = new ArrayList<>();
    /**
     * A PublishSubject, so a request made while nobody subscribes to updateRequests() is lost.
     */
    private final PublishSubject<UpdateRequest> mUpdateRequests = PublishSubject.create();
    /**
     * Rows key this by item id, for example a group's shown page, so the value outlives the row's
     * binding.
     */
    private final Map<String, Object> mCustomStore = new HashMap<>();
    private final SocialAdapterContainer mSocialAdapterContainer;
    final LocalTimelineManager mLocalTimelineManager;

    protected BaseSocialContentAdapter() {
        // No container and no local manager. getContext() reads the container, so it cannot be
        // called on an adapter made this way.
        this(null, null);
    }

    protected BaseSocialContentAdapter(SocialAdapterContainer container, LocalTimelineManager localTimelineManager) {
        mSocialAdapterContainer = container;
        mLocalTimelineManager = localTimelineManager;
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return mSocialAdapterContainer;
    }

    public Context getContext() {
        return mSocialAdapterContainer.getBaseActivity();
    }

    public Map<String, Object> getCustomStore() {
        return mCustomStore;
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Copies the contents, so later changes to the passed list don't reach the rows. Every row is
     * redrawn.
     */
    public void setItems(List<?> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Asks that the item at the position be sent as its row changed it.
     */
    public void requestUpdate(int position) {
        // Carries the position only. The item is whatever sits at that position when the request
        // is handled.
        mUpdateRequests.onNext(new UpdateRequest(position));
    }

    public Observable<UpdateRequest> updateRequests() {
        // A read-only view of the subject, so subscribers cannot push requests of their own.
        return mUpdateRequests.asObservable();
    }

    /**
     * A row's request to send its changed item.
     */
    public static class UpdateRequest {

        public final int position;

        public UpdateRequest(int position) {
            this.position = position;
        }
    }

    /**
     * The screen that shows the adapter's rows.
     */
    public interface SocialAdapterContainer {

        BaseAppActivity getBaseActivity();

        /**
         * Keeps the pull-to-refresh from starting while a row takes the user's swipe.
         */
        void disableSwipeToRefresh(boolean disable);
    }
}
