/*
 * Maps activity and fragment classes to screen names, using each class's canonical name as the
 * key. A name is looked up once as a string resource. The result, or the class name when no
 * resource exists, is stored in an immutable map that is replaced on each addition. Later calls
 * return the cached value without touching resources.
 */
package analytics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import scala.runtime.AbstractFunction0;

import scala.Predef$;
import scala.Predef.ArrowAssoc$;

import scala.collection.immutable.Map;
import scala.collection.immutable.Nil$;

public class ScreenNameResolver
{
    private final Context context;
    private final ResourceStrings resources;
    private Map<String, String> cache;

    public ScreenNameResolver(Context context)
    {
        this.context = context;
        this.resources = new ResourceStrings(context);

        // Starts with an empty immutable map; the field is only ever replaced, never mutated in
        // place.
        cache = (Map<String, String>) Predef$.MODULE$.Map().apply((scala.collection.Seq) Nil$.MODULE$);
    }

    public String screenNameOf(Activity activity)
    {
        String className = activity.getClass().getCanonicalName();

        return resolveName(className);
    }

    public String fragmentScreenName(Fragment fragment)
    {
        String className = fragment.getClass().getCanonicalName();

        return resolveName(className);
    }

    /**
     * synchronized keeps the read-then-replace of cache from losing entries when two threads
     * resolve at once. Example: the first call with X finds no resource, returns X and caches X to
     * X; the next call for X hits the cache.
     */
    public synchronized String resolveName(final String name)
    {
        // A string resource named after the class wins, else the class name itself is used
        return getCache().getOrElse(name, new AbstractFunction0<String>()
        {
            public final String screenName = name;

            @Override
            public String apply()
            {

                final String resolved = getResources().getString(screenName).getOrElse(new AbstractFunction0<String>()
                {
                    @Override
                    public String apply()
                    {
                        return screenName;
                    }
                });

                // Adds the name and resolved pair to a new map and swaps it in; this block runs
                // only on a cache miss, so each name is looked up in resources at most once.
                setCache(getCache().$plus(ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(screenName), resolved)));

                return resolved;
            }
        });
    }

    public Map<String, String> getCache()
    {
        return cache;
    }

    public void setCache(Map<String, String> cache)
    {
        this.cache = cache;
    }

    public ResourceStrings getResources()
    {
        return resources;
    }
}
