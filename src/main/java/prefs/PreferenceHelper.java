package prefs;

import android.content.Context;

/** Ints in a named SharedPreferences file (the offline storage flag). */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static Integer getInt(Context context, String prefName, String key, int defaultValue) {
        return PrefUtil.get(context, prefName, key, defaultValue);
    }

    public static void putInt(Context context, String prefName, String key, int value) {
        PrefUtil.put(context, prefName, key, value);
    }
}
