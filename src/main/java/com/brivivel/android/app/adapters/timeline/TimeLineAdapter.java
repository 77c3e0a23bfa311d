package com.brivivel.android.app.adapters.timeline;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

/**
 * Rows of timeline items: quick polls, each with its question and answers.
 */
public class TimeLineAdapter extends BaseSocialContentAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PollQuestionTimeLineViewHolder(this, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PollQuestionTimeLineViewHolder) holder).bind((QuickPollTimeLineItem) getItem(position));
    }
}
