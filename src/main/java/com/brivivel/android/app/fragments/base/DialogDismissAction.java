/*
 * Dismisses one dialog; BaseLogoutFragment wraps it in a Subscription, so releasing the view's
 * subscriptions closes a logout dialog that is still open.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Dialog;

final class DialogDismissAction implements rx.functions.Action0 {
    private final Dialog dialog;

    private DialogDismissAction(Dialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action0 create(Dialog dialog) {
        return new DialogDismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
