package analytics;

import android.content.Context;

import q5.a1_2;
import q5.y0_2;
import q5.z1_2;

public class ResourceStrings
{
    private final Context context;

    public ResourceStrings(Context context)
    {
        this.context = context;
    }

    /**
     * The first argument is the resource name and the second its type. getIdentifier returns 0
     * when no such resource exists.
     */
    private int findResourceId(String screenName, String key)
    {
        return context.getResources().getIdentifier(screenName, key, context.getPackageName());
    }

    public a1_2<String> getString(String key)
    {
        int resourceId = findResourceId(key, "string");

        // An id of 0 means the resource is missing, which selects the second branch.
        return resourceId != 0 ? new z1_2<>(context.getString(resourceId)) : (a1_2<String>) (a1_2) y0_2.MODULE$;
    }
}
