package app.focus;

import h6.w_2;

import q5.q_2;

public final class FocusListenerFactory {
    public static FocusListenerFactory MODULE$ = null;

    static {
        new FocusListenerFactory();
    }

    private FocusListenerFactory() {
        MODULE$ = this;
    }

    /**
     * Each call returns a new listener wrapping the action; nothing is cached.
     */
    public view.FocusClickListener createFocusListener(q_2<w_2> action) {
        return new FocusClickListener(action);
    }
}
