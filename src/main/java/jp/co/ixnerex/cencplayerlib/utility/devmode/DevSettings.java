package jp.co.ixnerex.cencplayerlib.utility.devmode;

import android.content.Context;
import android.preference.PreferenceManager;

/** Development overrides: a non-empty value stored under the key in the default preferences wins. */
public final class DevSettings {
    private DevSettings() {
    }

    public static String getOverride(Context context, String key, String defaultValue) {
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
