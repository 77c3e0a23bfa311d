/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves:
 * a state holder that hands out its current state and tells listeners of every change.
 */
package com.yheriatovych.reductor;

/**
 * Read-only view of a store: the current state and its changes.
 */
public interface Cursor<State> {

    State getState();

    Cancelable subscribe(StateChangeListener<State> listener);
}
