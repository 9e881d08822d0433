/*
 * Singleton that sends one app-view hit carrying a screen name to the given Tracker.
 */
package analytics;

import com.google.analytics.tracking.android.MapBuilder;

public final class ViewTracker
{
    public static ViewTracker MODULE$;

    static
    {
        new ViewTracker();
    }

    private ViewTracker()
    {
        MODULE$ = this;
    }

    public void sendScreenName(com.google.analytics.tracking.android.Tracker tracker, String screenName)
    {
        // The screen name is set under the "&cd" key of the hit map built by MapBuilder.
        tracker.send(MapBuilder.createAppView().set("&cd", screenName).build());
    }
}
