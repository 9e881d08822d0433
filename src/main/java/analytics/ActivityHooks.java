/*
 * Static entry points that forward an activity's start and stop to the shared GlobalTracker, which
 * hands them to its current delegate.
 */
package analytics;

import android.app.Activity;

public final class ActivityHooks
{
    public static void start(Activity activity)
    {
        GlobalTracker.MODULE$.activityStart(activity);
    }

    public static void stop(Activity activity)
    {
        GlobalTracker.MODULE$.activityStop(activity);
    }
}
