/*
 * Stand-in for the WSDRM rights SDK's usage limit of one licence (closed SDK, not served): a play
 * count and a time window. Only the members the app calls.
 */
package app.drm;

import java.util.Date;

public class Limit {
    public enum CountState { UNLIMITED, NO_MORE, REMAINING }

    public enum WindowState { UNLIMITED, BEFORE_START, INSIDE, AFTER_END }

    /** The time window; date is its end (shown while INSIDE). */
    public static class Range {
        private final WindowState state;
        private final Date date;

        public Range(WindowState state, Date date) {
            this.state = state;
            this.date = date;
        }

        public WindowState getState() {
            return state;
        }

        public Date getDate() {
            return date;
        }
    }

    private final CountState countState;
    public final int remaining;
    public final Range range;

    public Limit(CountState countState, int remaining, Range range) {
        this.countState = countState;
        this.remaining = remaining;
        this.range = range;
    }

    public CountState getCountState() {
        return countState;
    }

    /** Playable now: plays left and inside (or without) the window. */
    public boolean isValid() {
        WindowState w = range.getState();
        return countState != CountState.NO_MORE && (w == WindowState.UNLIMITED || w == WindowState.INSIDE);
    }
}
