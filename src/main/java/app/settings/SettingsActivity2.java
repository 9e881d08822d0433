/*
 * Preference screen activity whose five overrides add no behaviour. Each one only calls the
 * PreferenceActivity version with the same arguments and returns its result, so the activity acts
 * exactly like its base.
 */
package app.settings;

import android.app.Dialog;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class SettingsActivity2 extends PreferenceActivity{

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);

    }

    @Override
    public Preference findPreference(CharSequence key) {
        return super.findPreference(key);
    }

    @Override
    public PreferenceManager getPreferenceManager() {
        return super.getPreferenceManager();
    }
    @Override
    public PreferenceScreen getPreferenceScreen() {
        return super.getPreferenceScreen();
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }
}
