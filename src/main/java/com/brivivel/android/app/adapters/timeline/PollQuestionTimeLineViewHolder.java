/*
 * Builds one radio button per answer each time a poll is bound. Before a vote the buttons are
 * enabled and show plain titles; after it they are disabled and show vote counts. Submit writes
 * the checked answer into the poll item, hides itself and asks the adapter to send the update for
 * this row's position.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A quick poll's row: its answers to choose one of and a submit button until this device has
 * voted, then each answer with its votes.
 */
public class PollQuestionTimeLineViewHolder extends PollViewHolder {

    @BindView(R.id.submit_button)
    View mSubmitButton;
    @BindView(R.id.votes_group)
    ViewGroup mPollQuestions;

    private QuickPollTimeLineItem mPoll;

    public PollQuestionTimeLineViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_poll_question, parent, false));
    }

    @Override
    public void bind(QuickPollTimeLineItem poll) {
        super.bind(poll);
        mPoll = poll;
        boolean answered = poll.myAnswer != null;
        // Removes the buttons of the previous binding, since a recycled row keeps its views.
        mPollQuestions.removeAllViews();
        for (QuickPollTimeLineItem.Answer answer : poll.answers) {
            RadioButton button = new RadioButton(itemView.getContext());
            button.setId(View.generateViewId());
            // The tag carries the answer's id, which submit reads back as the vote.
            button.setTag(answer.id);
            // getQuantityString picks the plural form by the vote count and formats the title and
            // the count into it, so 1 vote and 3 votes read differently.
            button.setText(answered
                    ? itemView.getContext().getResources().getQuantityString(R.plurals.poll_answer_votes, answer.votes, answer.title, answer.votes)
                    : answer.title);
            button.setEnabled(!answered);
            mPollQuestions.addView(button);
            // Checked after the button is added. Before a vote, myAnswer is null, so no button is
            // checked.
            button.setChecked(answer.id.equals(poll.myAnswer));
        }
        mSubmitButton.setVisibility(answered ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the chosen answer, once.
     */
    @OnClick(R.id.submit_button)
    void submit() {
        for (int i = 0; i < mPollQuestions.getChildCount(); i++) {
            RadioButton button = (RadioButton) mPollQuestions.getChildAt(i);
            if (button.isChecked()) {
                // The vote is stored on the item itself, so a later rebind of this row shows the
                // poll as answered.
                mPoll.myAnswer = (String) button.getTag();
                mSubmitButton.setVisibility(View.GONE);
                mAdapter.requestUpdate(getAdapterPosition());
            }
        }
    }
}
