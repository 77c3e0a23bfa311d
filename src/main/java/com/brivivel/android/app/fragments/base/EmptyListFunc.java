/*
 * Shared stateless function that ignores its argument and returns an empty list; logoutMyDevice
 * uses it to turn an error into no event ids.
 */
package com.brivivel.android.app.fragments.base;

import java.util.Collections;

final class EmptyListFunc implements rx.functions.Func1 {
    private EmptyListFunc() {
    }

    private final static EmptyListFunc INSTANCE = new EmptyListFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return Collections.emptyList();
    }
}
