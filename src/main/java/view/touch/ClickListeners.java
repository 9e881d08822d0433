/*
 * Module object built once by the static block, whose constructor stores itself in both MODULE$
 * and INSTANCE. createClickListener wraps a no-argument action in ClickActionWrapper and then in
 * ClickListenerAdapter, so a click runs the action and ignores the view.
 */
package view.touch;

import android.view.View;

import scala.runtime.BoxedUnit;

import scala.Function1;
import scala.Function0;

public final class ClickListeners
{
    public static ClickListeners MODULE$;
    /** The same instance under the name VideoController reads. */
    public static ClickListeners INSTANCE;

    static
    {
        new ClickListeners();
    }

    private ClickListeners()
    {
        MODULE$ = this;
        INSTANCE = this;
    }

    public View.OnClickListener createClickListener(Function0<BoxedUnit> action)
    {
        return wrapClickListener(new ClickActionWrapper(action));
    }

    public View.OnClickListener wrapClickListener(final Function1<View, BoxedUnit> action)
    {
        return new ClickListenerAdapter(action);
    }
}
