/*
 * Handles taps on the trailing show-all row. It reads the adapter's showAllAction at click time
 * and runs it, and does nothing while no action is set.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;

final class ShowAllClickListener implements View.OnClickListener {

    private final BaseEventCardAdapter adapter;

    private ShowAllClickListener(BaseEventCardAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(BaseEventCardAdapter adapter) {
        return new ShowAllClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        if (adapter.showAllAction != null) {
            adapter.showAllAction.call();
        }
    }
}
