/*
 * Both methods open the named file in private mode on every call. get picks the typed getter from
 * the runtime type of the default, and put picks the editor setter from the runtime type of the
 * value. A key should therefore be read back with a default of the type it was written with.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed get/put on a named SharedPreferences file; the default value's type picks the getter. */
public final class PrefUtil {
    private PrefUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String prefName, String key, T defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // An absent key returns the default unchanged, even a null default, before any typed read.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(prefs.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(prefs.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
        }
        // Any other default type falls to getString; a null default works here, but a Double
        // default would throw ClassCastException at the cast.
        return (T) prefs.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String prefName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString text, so a Double 1.5 is written as "1.5";
            // null is passed on as a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
