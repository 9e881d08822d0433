/*
 * Writes each tracked preference's current value into its summary. update looks one key up on the
 * screen, converts the preference to text and formats it, and updateAll does that for every key.
 * Registered as a change listener, it refreshes only the keys in its list. register and unregister
 * must be given the same SharedPreferences object.
 */
package summary;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.util.List;
import java.util.function.Function;

/**
 * Keeps the summaries of some preferences of a screen showing their current values: all at once
 * (updateAll) and each time one of them changes while registered.
 */
public class SummaryUpdater<T extends Preference> implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final PreferenceScreen screen;
    private final List<String> keys;
    private final Class<?> type;
    private final Function<Preference, CharSequence> conversion;
    private final SummaryFormat format;

    SummaryUpdater(PreferenceScreen screen, List<String> keys, Class<?> type, Function<Preference, CharSequence> conversion, SummaryFormat format) {
        this.screen = screen;
        this.keys = keys;
        this.type = type;
        this.conversion = conversion;
        this.format = format;
    }

    public void update(String key) {
        Preference preference = screen.findPreference(key);
        // A missing preference (null fails isInstance) or one of another class is left untouched.
        if (type.isInstance(preference)) preference.setSummary(format.format(conversion.apply(preference)));
    }

    public void updateAll() {
        for (String key : keys) update(key);
    }

    public void register(SharedPreferences preferences) {
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void unregister(SharedPreferences preferences) {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Changes to keys outside the list are ignored.
        if (keys.contains(key)) update(key);
    }
}
