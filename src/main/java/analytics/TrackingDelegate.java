/*
 * Base for trackers that send screen views to a Tracker supplied by a subclass, naming screens
 * with the resolver registered for the context's package. Activity start and fragment views each
 * send one app-view hit; activity stop sends nothing.
 */
package analytics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class TrackingDelegate implements ActivityTracker
{
    private final Context context;
    private final ScreenNameResolver resolver;

    public TrackingDelegate(Context context)
    {
        this.context = context;

        // The resolver is fetched once here and reused for every event, so its name cache persists
        // across calls.
        this.resolver = TrackerRegistry.MODULE$.getTrackerFor(context);
    }

    /**
     * Called on every event, so a subclass may return the same Tracker each time or a new one.
     */
    public abstract com.google.analytics.tracking.android.Tracker getTracker();

    private ScreenNameResolver getScreenResolver()
    {
        return resolver;
    }

    public Context applicationContext()
    {
        return context;
    }

    public void activityStart(Activity activity)
    {
        com.google.analytics.tracking.android.Tracker tracker = getTracker();

        ViewTracker.MODULE$.sendScreenName(tracker, getScreenResolver().screenNameOf(activity));
    }

    public void activityStop(Activity activity)
    {

    }

    public void sendScreenView(Fragment fragment)
    {
        com.google.analytics.tracking.android.Tracker tracker = getTracker();

        ViewTracker.MODULE$.sendScreenName(tracker, getScreenResolver().fragmentScreenName(fragment));
    }
}
