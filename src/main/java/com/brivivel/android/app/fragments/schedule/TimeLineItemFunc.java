/*
 * Rx function bound to one TimeLineAdapter that turns each emitted Integer position into the
 * adapter's item at that position.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;

import rx.functions.Func1;

final class TimeLineItemFunc implements Func1 {
    private final TimeLineAdapter adapter;

    private TimeLineItemFunc(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    public static Func1 create(TimeLineAdapter adapter) {
        return new TimeLineItemFunc(adapter);
    }

    @Override
    public Object call(Object t1) {
        // The adapter is read at call time, so the item reflects the adapter's contents when the
        // position arrives.
        return this.adapter.getItem((Integer) t1);
    }
}
