/*
 * Wires the poll question holder's submit button and votes group to views in the source view,
 * routing submit clicks to submit, after the inherited poll bindings are made; unbind clears them
 * in reverse and then the inherited ones.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class PollQuestionTimeLineViewHolder_ViewBinding extends PollViewHolder_ViewBinding {
    private PollQuestionTimeLineViewHolder target;

    private View view2131755395;

    public PollQuestionTimeLineViewHolder_ViewBinding(final PollQuestionTimeLineViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The same view is both stored as mSubmitButton and given the click listener that calls
        // submit.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'submit'");
        target.mSubmitButton = view;
        view2131755395 = view;
        // Debounced, so a quick double tap on submit reaches submit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.mPollQuestions = Utils.findRequiredViewAsType(source, R.id.votes_group, "field 'mPollQuestions'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PollQuestionTimeLineViewHolder target = this.target;
        // Unbinding twice throws, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubmitButton = null;
        target.mPollQuestions = null;

        view2131755395.setOnClickListener(null);
        view2131755395 = null;

        super.unbind();
    }
}
