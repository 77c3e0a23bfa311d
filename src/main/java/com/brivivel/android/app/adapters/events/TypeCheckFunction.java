/*
 * Stateless Func2 singleton that the plain EventCardDelegate uses to ask whether the element at an
 * Integer position is an Event, through ListEventCardAdapter.typeCheck.
 */
package com.brivivel.android.app.adapters.events;

import java.util.List;

final class TypeCheckFunction implements rx.functions.Func2 {

    private static final TypeCheckFunction INSTANCE = new TypeCheckFunction();

    private TypeCheckFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object items, Object position) {
        return ListEventCardAdapter.typeCheck((List<Object>) items, (Integer) position);
    }
}
