/*
 * Opens the news cache kept in the private "siteNews" preferences file, reached through the
 * application context. Each open call wraps those preferences in a new NewsCache.
 */
package app.news2;

import android.content.Context;

public final class NewsCacheFactory
{
    public static NewsCacheFactory MODULE$;

    private final String prefsName;

    static
    {
        new NewsCacheFactory();
    }

    private NewsCacheFactory()
    {
        MODULE$ = this;
        prefsName = "siteNews";
    }

    private String getPrefsName()
    {
        return prefsName;
    }

    public NewsCache open(Context context)
    {
        return new NewsCache(context.getApplicationContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE));
    }
}
