package activity;

import android.app.Activity;

import actycmd.ActyCmdHost;

/** actycmd.ActyCmdHost under another name, with its onAttach path named callOnAttach. */
public interface ActivityHandlerHost extends ActyCmdHost {
    void callOnAttach(Activity activity);

    @Override
    default void attachActivity(Activity activity) {
        callOnAttach(activity);
    }
}
