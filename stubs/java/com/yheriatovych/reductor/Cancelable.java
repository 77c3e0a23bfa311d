/*
 * Stand-in for the Reductor library (com.yheriatovych:reductor), which no registry serves.
 */
package com.yheriatovych.reductor;

/**
 * Stops a subscription to a cursor.
 */
public interface Cancelable {

    void cancel();
}
