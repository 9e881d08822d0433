package orientation;

import android.content.SharedPreferences;

/** Names of the orientation trait; its listener follows changes of the orientation preference. */
public interface ManagedOrientation extends s2.ManagedOrientationHost {
    interface Listener extends SharedPreferences.OnSharedPreferenceChangeListener {
    }
}
