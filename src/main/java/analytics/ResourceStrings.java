/*
 * Looks up string resources by name in the context's own package and returns them as a Scala
 * Option.
 */
package analytics;

import android.content.Context;

import scala.Option;
import scala.None$;
import scala.Some;

public class ResourceStrings
{
    private final Context context;

    public ResourceStrings(Context context)
    {
        this.context = context;
    }

    private int findResourceId(String screenName, String key)
    {
        return context.getResources().getIdentifier(screenName, key, context.getPackageName());
    }

    public Option<String> getString(String key)
    {
        // getIdentifier yields 0 when no resource of that name and type exists, which becomes None
        // instead of a failed getString call.
        int resourceId = findResourceId(key, "string");

        return resourceId != 0 ? new Some<>(context.getString(resourceId)) : (Option<String>) (Option) None$.MODULE$;
    }
}
