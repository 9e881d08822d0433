/*
 * Static lifecycle callbacks for a view lifecycle hook. On start the view is resumed and then
 * registered with the setting broadcaster; on stop it is paused and then unregistered; create does
 * nothing.
 */
package app.core;

public abstract class DialogActions {
    public static void onCreate(SwipePageSetting.ViewLifecycleHook viewLifecycleHook) {
    }

    public static void onStart(SwipePageSetting.ViewLifecycleHook viewLifecycleHook) {
        viewLifecycleHook.onViewResume();
        SwipePageSetting.SettingBroadcaster.MODULE$.enable(viewLifecycleHook);
    }

    public static void onStop(SwipePageSetting.ViewLifecycleHook viewLifecycleHook) {
        viewLifecycleHook.onViewPause();
        SwipePageSetting.SettingBroadcaster.MODULE$.disable(viewLifecycleHook);
    }
}
