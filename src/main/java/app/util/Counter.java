/*
 * Hold counter guarded by the instance lock; isHeld is true while increments outnumber decrements.
 */
package app.util;

public class Counter {
    private int counter = 0;

    public synchronized void increment() {
        counter++;
    }

    public synchronized boolean isHeld() {
        return counter > 0;
    }

    public synchronized void decrement() {
        counter--;
    }
}
