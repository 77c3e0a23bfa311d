/*
 * Adapts a flat row list to a RecyclerView, where a row is either a section title or an item of
 * type T. Either setItems method replaces all rows: one flattens sorted sections into
 * title-then-items order, the other loads a plain list with no titles. getItemViewType tells the
 * two kinds apart by whether the row is a String, and onCreateViewHolder and onBindViewHolder
 * handle titles here while passing item rows to the subclass's abstract methods.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, either plain or under section headers (view type 1); subclasses make and bind
 * the item rows.
 */
public abstract class BaseSectionedItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int VIEW_TYPE_ITEM = 0;
    protected static final int VIEW_TYPE_HEADER = 1;

    /**
     * Used to get the LayoutInflater for header rows.
     */
    protected final Context context;
    /**
     * The rows: a String is a section's title, anything else an item.
     */
    protected final List<Object> items = new ArrayList<>();

    public BaseSectionedItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sections {"A": [x, y], "B": [z]} become ["A", x, y, "B", z]: five rows with headers at 0 and
     * 3. The order of sections is the order keySet iterates.
     */
    public void setItems(DataUtils.SortedData<T> data) {
        items.clear();
        for (String title : data.sections.keySet()) {
            items.add(title);
            items.addAll(data.sections.get(title));
        }
        notifyDataSetChanged();
    }

    /**
     * Item rows must not be Strings, since any String row is treated as a header.
     */
    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The cast is unchecked; passing a header position returns its String, which fails only where
     * the caller uses it as T.
     */
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        return (T) items.get(position);
    }

    public abstract void setOnItemClickListener(rx.functions.Action1<T> action);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated header.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_item_section_header, parent, false)) {
            };
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root view must be a TextView, as it is cast to one for the title.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ((TextView) holder.itemView).setText((String) items.get(position));
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
