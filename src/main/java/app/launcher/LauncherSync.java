package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferenceHelper;
import app.resources.ResourceIds;

/**
 * Brings the settings screen in line with the main activity that runs: while the tab-mode
 * preference was never written, it is stored as the default mode, so the settings list shows
 * the mode TabActivityResolver uses.
 */
public class LauncherSync {
    private final Context context;

    public LauncherSync(Context context) {
        this.context = context;
    }

    public void run() {
        SharedPreferences prefs = PreferenceHelper.getSharedPreferences(context);
        String key = context.getString(ResourceIds.tabModeKey);
        if (!prefs.contains(key)) prefs.edit().putString(key, context.getString(ResourceIds.defaultTabMode)).apply();
    }
}
