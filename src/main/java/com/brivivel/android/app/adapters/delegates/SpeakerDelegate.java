/*
 * Makes and fills speaker rows for the guide lists. The constructor passes Speaker.class to
 * BaseGuideDelegate and keeps the context used for inflating. onCreateViewHolder inflates the
 * speaker row once per holder, and bindItem hands the speaker's name and position to
 * Utils.setValueOrHide together with their views.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;

/**
 * Delegate for Speaker rows: name and position.
 */
public class SpeakerDelegate extends BaseGuideDelegate<Speaker, SpeakerDelegate.SpeakerViewHolder> {

    /**
     * Only used to get a LayoutInflater; rows inflate with this context, not the parent's.
     */
    private final Context context;

    public SpeakerDelegate(@NonNull Context context) {
        super(Speaker.class);
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only to get its layout params.
        return new SpeakerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_speaker, parent, false));
    }

    @Override
    protected void bindItem(@NonNull SpeakerViewHolder holder, @NonNull Speaker item, int position) {
        Utils.setValueOrHide(item.name, holder.name);
        Utils.setValueOrHide(item.position, holder.position);
    }

    /**
     * Looks up both text views once when the holder is made, so binding does not search the view
     * tree again.
     */
    static class SpeakerViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView position;

        SpeakerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name_text_view);
            position = itemView.findViewById(R.id.position_text_view);
        }
    }
}
