/*
 * Binds Place rows to a name, an address, a map pin icon chosen by the place's group, and a
 * bookmark button. It uses the same payload split as the other guide delegates: non-empty payloads
 * refresh only the bookmark, and empty ones run bindPlace. The bookmark callback passes the
 * bind-time position to itemChangesListener. Bookmark binding here needs both a controller and a
 * listener; if either is missing the button only gets its visibility.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

public class PlaceDelegate extends BaseGuideDelegate<Place, PlaceDelegate.PlaceViewHolder> {

    private final Context context;
    /**
     * Receives the bind-time row position when the bookmark controller reports a change.
     */
    final rx.functions.Action1<Integer> itemChangesListener;
    private final boolean showBookmark;
    private final FollowBookmarkController bookmarkController;

    /**
     * Convenience factory with no controller and no listener, and with the bookmark button hidden.
     */
    public static PlaceDelegate create(@NonNull Context context) {
        return create(context, null, null, false);
    }

    public static PlaceDelegate create(@NonNull Context context,
                                       @Nullable FollowBookmarkController bookmarkController,
                                       @Nullable rx.functions.Action1<Integer> itemChangesListener,
                                       boolean showBookmark) {
        return new PlaceDelegate(context, bookmarkController, itemChangesListener, showBookmark);
    }

    public PlaceDelegate(@NonNull final Context context,
                         @Nullable final FollowBookmarkController bookmarkController,
                         @Nullable final rx.functions.Action1<Integer> itemChangesListener,
                         boolean showBookmark) {
        super(Place.class);
        this.context = context;
        this.itemChangesListener = itemChangesListener;
        this.showBookmark = showBookmark;
        this.bookmarkController = bookmarkController;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false so the parent's layout params apply while
        // RecyclerView does the attaching.
        return new PlaceViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_place, parent, false));
    }

    @Override
    protected void bindItemWithPayloads(@NonNull final PlaceDelegate.PlaceViewHolder holder,
                                        @NonNull final Place item,
                                        final int position,
                                        @NonNull final List<Object> payloads) {
        // Any payload, whatever its content, limits the rebind to the bookmark button.
        if (!payloads.isEmpty()) {
            updateBookmark(holder, item, position);
        } else {
            super.bindItemWithPayloads(holder, item, position, payloads);
        }
    }

    @Override
    protected void bindItem(@NonNull final PlaceDelegate.PlaceViewHolder holder,
                            @NonNull final Place item,
                            final int position) {
        bindPlace(holder, item, position);
    }

    protected void bindPlace(@NonNull final PlaceViewHolder holder,
                             @NonNull final Place place,
                             final int position) {
        // The name and address go through setValueOrHide, each view handled on its own.
        Utils.setValueOrHide(place.name, holder.nameTextView);
        Utils.setValueOrHide(place.address, holder.addressTextView);
        // getGroupIcon returns a drawable resource id for the place's group, resolved here through
        // the context's resources.
        holder.mapPin.setImageDrawable(context.getResources().getDrawable(place.getGroupIcon(context)));
        updateBookmark(holder, place, position);
    }

    private void updateBookmark(@NonNull final PlaceViewHolder holder,
                                @NonNull final Place place,
                                final int position) {
        // Visibility is set first and unconditionally, so it stays correct even when no bookmark
        // binding happens.
        holder.bookmarksButton.setVisibility(showBookmark ? View.VISIBLE : View.GONE);
        // Both the controller and the listener are required; without either, the button's click
        // handling keeps whatever an earlier bind gave it.
        if (bookmarkController != null && itemChangesListener != null) {
            bookmarkController.bindBookmarkButton(place, holder.bookmarksButton,
                    () -> itemChangesListener.call(position));
        }
    }

    /**
     * ButterKnife fills the name, address, bookmark and map pin views in the constructor.
     */
    static class PlaceViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.bookmarks_button)
        ImageView bookmarksButton;
        @BindView(R.id.map_pin)
        ImageView mapPin;

        PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
