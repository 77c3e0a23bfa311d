/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves.
 */
package com.yheriatovych.reductor;

/**
 * Derived cursors.
 */
public final class Cursors {

    /**
     * Maps each state of the source; listeners are told only when the mapped value changes.
     */
    public interface Mapper<S, T> {
        T map(S state);
    }

    private Cursors() {
    }

    public static <S, T> Cursor<T> map(Cursor<S> source, Mapper<S, T> mapper) {
        return new Cursor<T>() {
            @Override
            public T getState() {
                return mapper.map(source.getState());
            }

            @Override
            public Cancelable subscribe(StateChangeListener<T> listener) {
                final Object[] last = {getState()};
                return source.subscribe(state -> {
                    T mapped = mapper.map(state);
                    if (mapped == null ? last[0] != null : !mapped.equals(last[0])) {
                        last[0] = mapped;
                        listener.onStateChanged(mapped);
                    }
                });
            }
        };
    }
}
