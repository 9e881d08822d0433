/*
 * setUp finds two preferences by keys read from string resources and gives each one an explicit
 * intent, so tapping an entry opens the Laboratory or About activity. A key the screen does not
 * contain is skipped silently.
 */
package preference;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import jp.co.ixnerex.toaster.misc.AboutPrefActivity;
import jp.co.ixnerex.toaster.misc.LaboratorySettingsActivity;

/** Links the settings screen's entries to the Laboratory and About screens. */
public class ScreenSetup {
    /**
     * A single shared instance, which keeps no state between setUp calls.
     */
    public static final ScreenSetup MODULE$ = new ScreenSetup();

    public void setUp(PreferenceScreen screen) {
        Context context = screen.getContext();
        link(screen, context.getString(app.resources.R.string.laboratoryScreenKey), new Intent(context, LaboratorySettingsActivity.class));
        link(screen, context.getString(app.resources.R.string.aboutScreenKey), new Intent(context, AboutPrefActivity.class));
    }

    private static void link(PreferenceScreen screen, String key, Intent intent) {
        Preference preference = screen.findPreference(key);
        if (preference != null) preference.setIntent(intent);
    }
}
