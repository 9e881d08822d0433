/*
 * Single module instance, created in the static block, that builds a PagerSwipeTouchListener whose
 * slop is the platform paging touch slop scaled for the given context.
 */
package view.touch;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;

public final class TouchListeners
{
    public static TouchListeners MODULE$;

    static
    {
        new TouchListeners();
    }

    private TouchListeners()
    {
        MODULE$ = this;
    }

    public View.OnTouchListener createTouchListener(Context context)
    {
        return new PagerSwipeTouchListener(ViewConfigurationCompat.getScaledPagingTouchSlop(
                ViewConfiguration.get(context)
            ));
    }
}
