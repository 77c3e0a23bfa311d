/*
 * Wraps an inflated EditText and close button in a LinearLayout, taking the hint from the
 * android:hint attribute. Each text change is pushed first into a BehaviorSubject, which replays
 * the latest query to each new subscriber, then to one optional listener. By default the close
 * button calls reset, which sets the text to "" and so goes through the same watcher, emitting the
 * empty query to both.
 */
package com.brivivel.android.app.widget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * A search field (its hint from android:hint) with a close button: reports each query as it is
 * typed, and the closing, which by default empties the query.
 */
public class SearchView extends LinearLayout {

    private final EditText mQuery;
    /**
     * Seeded with "", so a subscriber that arrives before any typing gets the empty query first.
     */
    private final BehaviorSubject<String> mQueries = BehaviorSubject.create("");
    /**
     * Only one listener is kept: setting another replaces it, and null turns the callback off.
     */
    private Action1<String> mQueryListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children are added under this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        mQuery = findViewById(R.id.search_query);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mQuery.setHint(a.getText(0));
        a.recycle();
        // The default close action; a later setOnCloseListener replaces this click listener, so
        // closing then empties the query only if the new action calls reset itself.
        setOnCloseListener(this::reset);
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mQueries.onNext(s.toString());
                if (mQueryListener != null) {
                    mQueryListener.call(s.toString());
                }
            }
        });
    }

    public void setHint(String hint) {
        mQuery.setHint(hint);
    }

    public void setQuery(String query) {
        // Goes through the text watcher just as typing does: setQuery("abc") emits "abc" to
        // queries() and to the listener.
        mQuery.setText(query);
    }

    /**
     * Empties the query.
     */
    public void reset() {
        setQuery("");
    }

    /**
     * The query now, then each change.
     */
    public Observable<String> queries() {
        return mQueries.asObservable();
    }

    public void setOnQueryChangedListener(Action1<String> listener) {
        mQueryListener = listener;
    }

    public void setOnCloseListener(Action0 listener) {
        // Each call sets a fresh click listener on the close button, dropping the previous one.
        findViewById(R.id.search_close).setOnClickListener(view -> listener.call());
    }
}
