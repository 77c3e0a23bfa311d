package com.brivivel.android.app.adapters.delegates;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base for guide delegates: matches rows by runtime class and routes the bind to typed bindItem or
 * bindItemWithPayloads. Subclasses pick the matching ViewHolder type in onCreateViewHolder(ViewGroup).
 */
public abstract class BaseGuideDelegate<Item, ItemViewHolder extends RecyclerView.ViewHolder> extends com.hannesdorfmann.adapterdelegates3.AdapterDelegate<List<Object>> {

    private final Class<Item> itemClass;
    /**
     * Null means rows get no click handler at all; once set it applies to rows bound from then on.
     */
    @Nullable
    protected rx.functions.Action1<Item> clickListener;

    public BaseGuideDelegate<Item, ItemViewHolder> setClickListener(final rx.functions.Action1<Item> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    protected BaseGuideDelegate(@NonNull Class<Item> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> objects, int position) {
        // A row belongs to this delegate only if its object is an instance of itemClass, so a
        // subclass instance matches too.
        return itemClass.isInstance(objects.get(position));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final Object item = items.get(position);
        // These unchecked casts are safe only when the holder came from this delegate's own
        // onCreateViewHolder(ViewGroup) and the row passed the isInstance check above.
        bindItemWithPayloads((ItemViewHolder) holder, (Item) item, position, payloads);
        if (clickListener != null) {
            // The listener is never cleared when it is null, so a recycled view may keep a handler
            // set by an earlier bind.
            holder.itemView.setOnClickListener(view -> clickListener.call((Item) item));
        }
    }

    protected void bindItemWithPayloads(@NonNull ItemViewHolder holder, @NonNull Item item, int position, @NonNull List<Object> payloads) {
        bindItem(holder, item, position);
    }

    protected abstract void bindItem(@NonNull ItemViewHolder holder, @NonNull Item item, int position);

}
