package app.dialog2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A page client's view of its fragment.
 */
public final class FragmentBridge {
    private FragmentBridge() {}

    public static void register(PageSourceHolder client) {
    }

    public static Activity activity(PageSourceHolder client) {
        return client.fragment().getActivity();
    }

    /** Added to its activity, which is not finishing. */
    public static boolean isReady(PageSourceHolder client) {
        Fragment f = client.fragment();
        return f.isAdded() && isAttached(client);
    }

    public static boolean isAttached(PageSourceHolder client) {
        Activity a = client.fragment().getActivity();
        return a != null && !a.isFinishing();
    }
}
