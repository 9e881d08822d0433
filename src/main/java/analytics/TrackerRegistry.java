package analytics;

import android.content.Context;

import h6.e_2;

import q5.g1_2;
import q5.k1_2;

import collection.stream.d0_2;
import collection.stream.m0_2;

/**
 * Process-wide map from package name to the ScreenNameResolver for that package.
 */
public final class TrackerRegistry
{
    public static TrackerRegistry MODULE$;
    private d0_2<String, ScreenNameResolver> trackers;

    static
    {
        new TrackerRegistry();
    }

    private TrackerRegistry()
    {
        MODULE$ = this;

        trackers = (d0_2) g1_2.MODULE$.r().a(m0_2.MODULE$);
    }

    public synchronized ScreenNameResolver getTrackerFor(final Context context)
    {
        // Keyed by the application context's package name, so every context of one app shares one
        // resolver and its name cache.
        final Context applicationContext = context.getApplicationContext();

        // One resolver per package, created on first use
        return getTrackers().b1(applicationContext.getPackageName(), new e_2<ScreenNameResolver>()
        {
            @Override
            public ScreenNameResolver apply()
            {
                ScreenNameResolver resolver = new ScreenNameResolver(applicationContext);
                // The stored map is replaced through setTrackers. This runs inside getTrackerFor's
                // lock.
                TrackerRegistry.MODULE$.setTrackers(TrackerRegistry.MODULE$.getTrackers().h(k1_2.MODULE$.a(g1_2.MODULE$.p(applicationContext.getPackageName()), resolver)));
                return resolver;
            }
        });
    }

    public d0_2<String, ScreenNameResolver> getTrackers()
    {
        return trackers;
    }

    public void setTrackers(d0_2<String, ScreenNameResolver> trackers)
    {
        this.trackers = trackers;
    }
}
