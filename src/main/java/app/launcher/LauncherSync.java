package app.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.resources.ResourceIds;

/**
 * Makes the tab-mode setting hold the mode the launcher uses (its default when never chosen), so
 * the settings list shows it.
 */
public class LauncherSync implements Runnable {
    private final Activity activity;

    public LauncherSync(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = activity.getString(ResourceIds.tabModeKey);
        if (!preferences.contains(key))
            preferences.edit().putString(key, activity.getString(ResourceIds.defaultTabMode)).apply();
    }
}
