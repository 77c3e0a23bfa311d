/*
 * Binds a quick poll's question text and keeps the adapter, so subclasses can ask it to send their
 * poll's changes.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A poll's row: its question; subclasses show its answers.
 */
public class PollViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.question_text_view)
    TextView mQuestion;

    protected final BaseSocialContentAdapter mAdapter;

    public PollViewHolder(BaseSocialContentAdapter adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
        // Runs after mAdapter is set. ButterKnife binds by the runtime class, so a subclass's
        // annotated views are bound here too.
        ButterKnife.bind(this, itemView);
    }

    public void bind(QuickPollTimeLineItem poll) {
        mQuestion.setText(poll.question);
    }
}
