/*
 * Process-wide tracker that owns a replaceable delegate and forwards every activity and fragment
 * call to it through TrackingHooks. It starts with EasyActivityTracker and can be switched with
 * setDelegate.
 */
package analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class GlobalTracker implements ActivityTracker.DelegatingTracker
{
    public static GlobalTracker MODULE$;
    private ActivityTracker delegate;

    static
    {
        new GlobalTracker();
    }

    private GlobalTracker()
    {
        MODULE$ = this;

        TrackingHooks.onCreate(this);

        // Reading EasyActivityTracker.MODULE$ runs that class's static initializer first if
        // needed, so the default delegate is set.
        delegate = ActivityTracker.EasyActivityTracker.MODULE$;
    }

    public ActivityTracker getDelegate()
    {
        return delegate;
    }

    public void activityStart(Activity activity)
    {
        TrackingHooks.startActivity(this, activity);
    }

    public void activityStop(Activity activity)
    {
        TrackingHooks.stopActivity(this, activity);
    }

    /**
     * TrackingHooks reads the delegate on every call, so a new delegate takes effect from the next
     * event.
     */
    public void setDelegate(ActivityTracker activityTracker)
    {
        delegate = activityTracker;
    }

    public void sendScreenView(Fragment fragment)
    {
        TrackingHooks.sendView(this, fragment);
    }
}
