/*
 * Stand-in for Reductor's RxJava module (com.yheriatovych:reductor-rxjava), which no registry
 * serves.
 */
package com.yheriatovych.reductor.rx;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Cursors as observables.
 */
public final class RxStore {

    private RxStore() {
    }

    /**
     * Emits the current state at once, then every change, and stops listening on unsubscribe.
     */
    public static <S> Observable<S> asObservable(Cursor<S> cursor) {
        return Observable.create(subscriber -> {
            Cancelable cancelable = cursor.subscribe(subscriber::onNext);
            subscriber.add(Subscriptions.create(cancelable::cancel));
            subscriber.onNext(cursor.getState());
        });
    }
}
