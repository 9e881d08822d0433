/*
 * Decides when a FragmentLifecycle fragment reports a screen view: on resume if its visible hint
 * is already set, or when it becomes visible while resumed. self must also be a Fragment for the
 * casts to succeed.
 */
package analytics;

import androidx.fragment.app.Fragment;

public abstract class FragmentTracking
{
    public static void onCreate(FragmentLifecycle self)
    {
    }

    public static void onResume(FragmentLifecycle self)
    {
        self.prepare();

        if (((Fragment) self).getUserVisibleHint())
        {
            self.sendView();
        }
    }

    public static void trackView(FragmentLifecycle self)
    {
        GlobalTracker.MODULE$.sendScreenView((Fragment) self);
    }

    public static void onVisibilityChanged(FragmentLifecycle self, boolean status)
    {
        // Captured before setUserVisible runs, so the check compares against the hint as it was;
        // e.g. old hint false, status true and resumed sends once, while old hint true sends
        // nothing.
        boolean hintVisible = ((Fragment) self).getUserVisibleHint();

        self.setUserVisible(status);

        // Only report when a resumed fragment just became visible
        boolean shouldSend = status && !hintVisible && ((Fragment) self).isResumed();
        if (shouldSend)
        {
            self.sendView();
        }
    }
}
