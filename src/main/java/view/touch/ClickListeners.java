package view.touch;

import android.view.View;

import h6.w_2;

import q5.g0_2;
import q5.q_2;

/**
 * The static initializer creates the single instance, and the constructor publishes it through
 * MODULE$.
 */
public final class ClickListeners
{
    public static ClickListeners MODULE$;

    static
    {
        new ClickListeners();
    }

    private ClickListeners()
    {
        MODULE$ = this;
    }

    /**
     * Wraps a no-argument action so the clicked View is ignored.
     */
    public View.OnClickListener createClickListener(q_2<w_2> action)
    {
        return wrapClickListener(new ClickActionWrapper(action));
    }

    public View.OnClickListener wrapClickListener(final g0_2<View, w_2> action)
    {
        return new ClickListenerAdapter(action);
    }
}
