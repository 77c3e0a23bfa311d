package com.brivivel.android.app.adapters.timeline;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of the adapters of social content: holds the rows' items and hands on the updates that
 * rows request of their item (a quick poll's vote to send, ...) to whoever sends them.
 */
public abstract class BaseSocialContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> mItems = new ArrayList<>();
    private final PublishSubject<UpdateRequest> mUpdateRequests = PublishSubject.create();

    public Object getItem(int position) {
        return mItems.get(position);
    }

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
        mUpdateRequests.onNext(new UpdateRequest(position));
    }

    public Observable<UpdateRequest> updateRequests() {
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
}
