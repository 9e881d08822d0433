/*
 * Module object with view helpers. toVisibility maps true to 0 (View.VISIBLE) and false to 8
 * (View.GONE). Both wrap methods put a View in a new ViewFinder, and unwrapView returns the
 * wrapped View.
 */
package view.touch;

import android.view.View;

public final class ViewVisibility
{
    public static ViewVisibility MODULE$;

    static
    {
        new ViewVisibility();
    }

    private ViewVisibility()
    {
        MODULE$ = this;
    }

    public int toVisibility(boolean visible)
    {
        return
            (visible ? 0 : 8);
    }

    public ViewFinder wrapView(View view)
    {
        return new ViewFinder(view);
    }

    public ViewFinder wrapViewAlt(View view)
    {
        return new ViewFinder(view);
    }

    public View unwrapView(ViewFinder wrap)
    {
        return wrap.getView();
    }
}
