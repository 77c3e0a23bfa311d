package com.brivivel.android.app.widget.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;

import rx.functions.Action0;

/**
 * The panel over a filtered list: while a filter narrows the list it shows how many results there
 * are and a button that clears the filter; otherwise it is hidden.
 */
public class FilterPanelController {

    @BindView(R.id.filter_results_layout)
    View mPanelLayout;
    @BindView(R.id.results_count_text_view)
    TextView mResultsCountTextView;

    private final Action0 mOnClear;

    public FilterPanelController(View source, Action0 onClear) {
        mOnClear = onClear;
        // The ids, clear_button included, are looked up under source.
        ButterKnife.bind(this, source);
    }

    public void show(boolean filtered, int resultsCount) {
        mPanelLayout.setVisibility(filtered ? View.VISIBLE : View.GONE);
        // Set even while hidden, so the text is current when the panel shows; the count both picks
        // the plural form and fills it in.
        mResultsCountTextView.setText(mResultsCountTextView.getResources()
                .getQuantityString(R.plurals.filter_results_count, resultsCount, resultsCount));
    }

    @OnClick(R.id.clear_button)
    void clear() {
        mOnClear.call();
    }
}
