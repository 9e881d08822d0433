/*
 * Static lifecycle helpers for ActivityLifecycle activities: each runs the activity's own start or
 * stop callback first, then reports to GlobalTracker.
 */
package analytics;

import android.app.Activity;

public abstract class ActivityTracking
{
    public static void onCreate(ActivityLifecycle self)
    {
    }

    public static void onStart(ActivityLifecycle self)
    {
        // self must also be an Activity, or the cast below throws ClassCastException.
        self.start();
        GlobalTracker.MODULE$.activityStart((Activity) self);
    }

    public static void onStop(ActivityLifecycle self)
    {
        self.stop();
        GlobalTracker.MODULE$.activityStop((Activity) self);
    }
}
