package com.brivivel.android.app.adapters.events;

import java.util.List;

/**
 * Shared stateless instance that checks whether the item at a position is an Event.
 */
final class TypeCheckFunction implements rx.c.i {

    private static final TypeCheckFunction INSTANCE = new TypeCheckFunction();

    private TypeCheckFunction() {
    }

    public static rx.c.i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object items, Object position) {
        return ListEventCardAdapter.typeCheck((List<Object>) items, (Integer) position);
    }
}
