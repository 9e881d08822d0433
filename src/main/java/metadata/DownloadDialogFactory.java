/*
 * Returns the fragment manager's DownloadFragment found under its tag, or creates and adds one
 * when none is found, so each activity keeps a single hub.
 */
package metadata;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Finds the activity's headless download hub by tag, adding it the first time. */
public class DownloadDialogFactory {
    public static final DownloadDialogFactory MODULE$ = new DownloadDialogFactory();

    protected DownloadDialogFactory() {
    }

    public DownloadFragment create(FragmentManager fm) {
        Fragment f = fm.findFragmentByTag(DownloadFragment.TAG);
        if (f instanceof DownloadFragment) return (DownloadFragment) f;
        DownloadFragment hub = new DownloadFragment();
        // commitNowAllowingStateLoss attaches the fragment at once, so a second create call right
        // after finds it by tag. It also goes through after the state has been saved.
        fm.beginTransaction().add(hub, DownloadFragment.TAG).commitNowAllowingStateLoss();
        return hub;
    }
}
