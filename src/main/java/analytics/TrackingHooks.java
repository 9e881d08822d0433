/*
 * Static forwarders that pass each tracking call to the DelegatingTracker's current delegate, read
 * anew on every call; onCreate does nothing.
 */
package analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class TrackingHooks
{
    public static void onCreate(ActivityTracker.DelegatingTracker self)
    {
    }

    public static void startActivity(ActivityTracker.DelegatingTracker self, Activity activity)
    {
        self.getDelegate().activityStart(activity);
    }

    public static void stopActivity(ActivityTracker.DelegatingTracker self, Activity activity)
    {
        self.getDelegate().activityStop(activity);
    }

    public static void sendView(ActivityTracker.DelegatingTracker self, Fragment fragment)
    {
        self.getDelegate().sendScreenView(fragment);
    }
}
