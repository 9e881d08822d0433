package actycmd;

import android.app.Activity;

import app.navigation.WindowHost;

/**
 * Fragment side of the activity command bus: the fragment reaches the activity's ActyCmd handler.
 */
public interface ActyCmdHost extends WindowHost {
    /** Fragment.onAttach past the fragment's override. */
    void attachActivity(Activity activity);
}
