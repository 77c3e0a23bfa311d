/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves.
 */
package com.yheriatovych.reductor;

/**
 * Computes the next state of a store from its current state and a dispatched action.
 */
public interface Reducer<State> {

    State reduce(State state, Object action);
}
