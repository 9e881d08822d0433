package app.core;

public abstract class DialogActions {
    /**
     * Creation needs no work; the body is empty.
     */
    public static void onCreate(SwipelessPager.ViewLifecycleHook viewLifecycleHook) {
    }

    /**
     * Start prepares the hook and then attaches it. Stop releases it and then detaches it, in the
     * same order.
     */
    public static void onStart(SwipelessPager.ViewLifecycleHook viewLifecycleHook) {
        viewLifecycleHook.prepare();
        SwipelessPager.SettingBroadcaster$.MODULE$.attach(viewLifecycleHook);
    }

    public static void onStop(SwipelessPager.ViewLifecycleHook viewLifecycleHook) {
        viewLifecycleHook.release();
        SwipelessPager.SettingBroadcaster$.MODULE$.detach(viewLifecycleHook);
    }
}
