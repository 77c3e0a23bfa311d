/*
 * Shared stateless function that casts its argument to Throwable and returns whatever
 * BaseLoginFragment.noEvents produces for it.
 */
package com.brivivel.android.app.fragments.base;

final class EmptyListOnErrorFunc implements rx.functions.Func1 {
    private EmptyListOnErrorFunc() {
    }

    private final static EmptyListOnErrorFunc INSTANCE = new EmptyListOnErrorFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return BaseLoginFragment.noEvents((Throwable) object);
    }
}
