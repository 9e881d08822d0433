/*
 * Builds the Settings screen and checks its title, the sort list's summary before and after a
 * value change, and that the Laboratory entry's intent targets LaboratorySettingsActivity. It then
 * builds the Laboratory and About screens on their own and checks one summary on each.
 */
package jp.co.ixnerex.toaster.misc;

import android.preference.ListPreference;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The Settings, Laboratory and About screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Test
    public void settingsShowChoicesAndLeadToLaboratoryAndAbout() {
        // setup() runs create, start and resume, so the preferences are inflated before
        // findPreference is called.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        ListPreference sort = (ListPreference) settings.findPreference("offline_sort_mode");
        assertEquals("By date", sort.getSummary().toString());
        // A changed choice shows at once in its summary.
        sort.setValue("SIZE");
        assertEquals("By size", sort.getSummary().toString());
        Preference laboratory = settings.findPreference("pref_laboratory");
        // Only the target class name of the intent is checked; the Laboratory screen is not
        // launched from here.
        assertEquals(LaboratorySettingsActivity.class.getName(), laboratory.getIntent().getComponent().getClassName());

        LaboratorySettingsActivity lab = Robolectric.buildActivity(LaboratorySettingsActivity.class).setup().get();
        assertEquals("Show", lab.findPreference("offline_terms_check").getSummary().toString());

        AboutPrefActivity about = Robolectric.buildActivity(AboutPrefActivity.class).setup().get();
        // Only the "Version " prefix is fixed by the test; the rest of the summary is not checked.
        assertTrue(about.findPreference("pref_about_version").getSummary().toString().startsWith("Version "));
    }
}
