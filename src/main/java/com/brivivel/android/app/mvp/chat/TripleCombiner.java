/*
 * Stateless Func3 that packs a List and two Maps into one Triple, in argument order: the list,
 * then meta, then profiles.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.utils.Triple;

import java.util.List;
import java.util.Map;

import rx.functions.Func3;

final class TripleCombiner implements Func3 {

    private static final TripleCombiner instance = new TripleCombiner();

    private TripleCombiner() {
    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list, Object meta, Object profiles) {
        // Each cast throws if an input has a different type, so callers must supply the inputs in
        // this order.
        return Triple.create((List) list,
                (Map) meta,
                (Map) profiles);
    }
}
