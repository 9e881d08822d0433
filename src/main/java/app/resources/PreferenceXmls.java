/*
 * Constants copying the preference XML ids from R: the Settings screen is split into five parts
 * (top, upper, middle, optional, bottom), while Laboratory and About each have one.
 */
package app.resources;

/** The preference screens of Settings, Laboratory and About. */
public final class PreferenceXmls {
    private PreferenceXmls() {}
    public static final int settingsTopPreferences = R.xml.settings_top, settingsUpperPreferences = R.xml.settings_upper,
            settingsMiddlePreferences = R.xml.settings_middle, settingsOptionalPreferences = R.xml.settings_optional,
            settingsBottomPreferences = R.xml.settings_bottom, laboratoryPreferences = R.xml.laboratory_preferences,
            aboutPreferences = R.xml.about_preferences;
}
