package com.brivivel.android.app.fragments.base;

import android.text.TextUtils;

/**
 * Lets only non-empty queries through; both null and "" are dropped.
 */
final class NonEmptyQueryFunc implements rx.c.h {
    private NonEmptyQueryFunc() {
    }

    private final static NonEmptyQueryFunc INSTANCE = new NonEmptyQueryFunc();

    public static rx.c.h getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return !TextUtils.isEmpty((String) object);
    }
}
