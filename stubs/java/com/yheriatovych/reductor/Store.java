/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves:
 * keeps one state, replaces it through its reducer on each dispatched action and tells the
 * listeners when it changed.
 */
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a state that only dispatched actions change.
 */
public final class Store<State> implements Cursor<State> {

    private final Reducer<State> mReducer;
    private final List<StateChangeListener<State>> mListeners = new CopyOnWriteArrayList<>();
    private volatile State mState;

    private Store(Reducer<State> reducer, State initialState) {
        mReducer = reducer;
        mState = initialState;
    }

    public static <S> Store<S> create(Reducer<S> reducer, S initialState) {
        return new Store<>(reducer, initialState);
    }

    public void dispatch(Object action) {
        State next;
        synchronized (this) {
            next = mReducer.reduce(mState, action);
            if (next == mState) {
                return;
            }
            mState = next;
        }
        for (StateChangeListener<State> listener : mListeners) {
            listener.onStateChanged(next);
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public Cancelable subscribe(StateChangeListener<State> listener) {
        mListeners.add(listener);
        return () -> mListeners.remove(listener);
    }
}
