package actycmd;

import android.app.Activity;
import android.os.Handler;

/**
 * Fragment side of the activity command bus. The hosting activity (MainActivity, BarTabActivity)
 * owns the handler and answers getActyCmdHandler().
 */
public final class ActyCmdBridge {
    private ActyCmdBridge() {}

    public static void register(ActyCmdHost host) {
    }

    public static void attach(ActyCmdHost host, Activity activity) {
        host.attachActivity(activity);
    }

    /** The activity's command handler, or null when the fragment is detached or the activity has none. */
    public static Handler getHandler(Object fragment) {
        Activity activity = ((androidx.fragment.app.Fragment) fragment).getActivity();
        if (activity == null)
            return null;
        try {
            return (Handler) activity.getClass().getMethod("getActyCmdHandler").invoke(activity);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
