/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves.
 */
package com.yheriatovych.reductor;

/**
 * Told of each new state of a cursor.
 */
public interface StateChangeListener<State> {

    void onStateChanged(State state);
}
