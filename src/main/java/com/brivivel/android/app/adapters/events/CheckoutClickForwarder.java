/*
 * Turns a position callback into an item callback. Given an Integer position, it looks up the
 * adapter's item there and passes it to the wrapped action. ListEventCardAdapter installs it as
 * the card delegate's checkout listener.
 */
package com.brivivel.android.app.adapters.events;

final class CheckoutClickForwarder implements rx.functions.Action1 {

    private final ListEventCardAdapter adapter;
    private final rx.functions.Action1 clickListener;

    private CheckoutClickForwarder(ListEventCardAdapter adapter, rx.functions.Action1 clickListener) {
        this.adapter = adapter;
        this.clickListener = clickListener;
    }

    public static rx.functions.Action1 create(ListEventCardAdapter adapter, rx.functions.Action1 clickListener) {
        return new CheckoutClickForwarder(adapter, clickListener);
    }

    @Override
    public void call(Object position) {
        clickListener.call(adapter.getItem((Integer) position));
    }
}
