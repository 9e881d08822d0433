package conversions;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import java.util.function.Function;

/** The shown value of a preference: a list's chosen entry, an edit text's text. */
public class PreferenceConversions {
    public static final PreferenceConversions MODULE$ = new PreferenceConversions();

    public Function<Preference, CharSequence> defaultConversion() {
        return preference -> {
            if (preference instanceof ListPreference) return ((ListPreference) preference).getEntry();
            if (preference instanceof EditTextPreference) return ((EditTextPreference) preference).getText();
            return null;
        };
    }
}
