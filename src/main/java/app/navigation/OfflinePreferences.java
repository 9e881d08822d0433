package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferenceHelper;

/** The offline service's saved choice: the selected storage id and name (reset when storage is cleared). */
public class OfflinePreferences {
    public static final String ID_KEY = "offline_storage_id";
    public static final String NAME_KEY = "offline_storage_name";

    private final SharedPreferences prefs;

    public OfflinePreferences(Context context) {
        this.prefs = PreferenceHelper.getSharedPreferences(context);
    }

    public void saveId(long id) {
        prefs.edit().putLong(ID_KEY, id).apply();
    }

    public void saveName(String name) {
        prefs.edit().putString(NAME_KEY, name).apply();
    }
}
