package com.brivivel.android.app.adapters.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A list item's holder whose views are bound by its ButterKnife binding as it is made.
 */
public abstract class AbstractItemViewHolder<T> extends RecyclerView.ViewHolder {

    public AbstractItemViewHolder(View itemView) {
        super(itemView);
        // Binding happens here, so @BindView fields of subclasses are set before a subclass
        // constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    public abstract void onBindData(T item);
}
