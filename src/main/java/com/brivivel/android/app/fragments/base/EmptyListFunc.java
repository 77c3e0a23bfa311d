package com.brivivel.android.app.fragments.base;

import java.util.Collections;

/**
 * Stateless single instance that replaces any error with an empty list.
 */
final class EmptyListFunc implements rx.c.h {
    private EmptyListFunc() {
    }

    private final static EmptyListFunc INSTANCE = new EmptyListFunc();

    public static rx.c.h getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return Collections.emptyList();
    }
}
