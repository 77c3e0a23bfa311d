package com.brivivel.android.app.adapters.events;

/**
 * Turns a row click's position into the Event at that position, then calls the action.
 */
final class ItemClickForwarder implements rx.c.b_2 {

    private final ListEventCardAdapter adapter;
    private final rx.c.b_2 clickListener;

    private ItemClickForwarder(ListEventCardAdapter adapter, rx.c.b_2 clickListener) {
        this.adapter = adapter;
        this.clickListener = clickListener;
    }

    public static rx.c.b_2 create(ListEventCardAdapter adapter, rx.c.b_2 clickListener) {
        return new ItemClickForwarder(adapter, clickListener);
    }

    @Override
    public void call(Object position) {
        // The position must be an Integer and valid for the adapter.
        clickListener.call(adapter.getItem((Integer) position));
    }
}
