/*
 * Shared filter predicate that passes a query only when it is neither null nor empty, so a cleared
 * search field is never reported.
 */
package com.brivivel.android.app.fragments.base;

import android.text.TextUtils;

final class NonEmptyQueryFunc implements rx.functions.Func1 {
    private NonEmptyQueryFunc() {
    }

    private final static NonEmptyQueryFunc INSTANCE = new NonEmptyQueryFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // A query made only of spaces still passes, because TextUtils.isEmpty checks length only.
        return !TextUtils.isEmpty((String) object);
    }
}
