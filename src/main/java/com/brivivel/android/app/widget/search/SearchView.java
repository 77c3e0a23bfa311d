package com.brivivel.android.app.widget.search;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A search field: its query as it is typed.
 */
public class SearchView extends AppCompatEditText {

    private final BehaviorSubject<String> mQueries = BehaviorSubject.create("");

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mQueries.onNext(s.toString());
            }
        });
    }

    /**
     * The query now, then each change.
     */
    public Observable<String> queries() {
        return mQueries.asObservable();
    }

    /**
     * Clears the query.
     */
    public void reset() {
        setText("");
    }
}
