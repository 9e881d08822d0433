/*
 * Keeps one ScreenNameResolver per application package, so every tracker in a process shares its
 * cached screen names. The map is immutable and is replaced under the instance lock whenever a
 * resolver is added.
 */
package analytics;

import android.content.Context;

import scala.runtime.AbstractFunction0;

import scala.Predef$;
import scala.Predef.ArrowAssoc$;

import scala.collection.immutable.Map;
import scala.collection.immutable.Nil$;

public final class TrackerRegistry
{
    public static TrackerRegistry MODULE$;
    private Map<String, ScreenNameResolver> trackers;

    static
    {
        new TrackerRegistry();
    }

    /**
     * Runs once from the static initializer, publishing the singleton through MODULE$ before the
     * map is filled in.
     */
    private TrackerRegistry()
    {
        MODULE$ = this;

        trackers = Predef$.MODULE$.Map().apply((scala.collection.Seq) Nil$.MODULE$);
    }

    public synchronized ScreenNameResolver getTrackerFor(final Context context)
    {
        // Both the key and the new resolver use the application context, so an Activity and the
        // Application of one package get the same resolver.
        final Context applicationContext = context.getApplicationContext();

        // One resolver per package, created on first use
        return getTrackers().getOrElse(applicationContext.getPackageName(), new AbstractFunction0<ScreenNameResolver>()
        {
            @Override
            public ScreenNameResolver apply()
            {
                ScreenNameResolver resolver = new ScreenNameResolver(applicationContext);
                // Registers the new resolver under the package name before returning it, so the
                // next lookup for that package finds it in the map.
                TrackerRegistry.MODULE$.setTrackers(TrackerRegistry.MODULE$.getTrackers().$plus(ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(applicationContext.getPackageName()), resolver)));
                return resolver;
            }
        });
    }

    public Map<String, ScreenNameResolver> getTrackers()
    {
        return trackers;
    }

    public void setTrackers(Map<String, ScreenNameResolver> trackers)
    {
        this.trackers = trackers;
    }
}
