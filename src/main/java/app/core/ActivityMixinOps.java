/*
 * Lifecycle steps for an activity hook. On pause, the hook's own pause call runs and then its
 * swipe setting stops listening. On resume, its resume call runs and then the setting listens
 * again and reapplies.
 */
package app.core;

public abstract class ActivityMixinOps
{
	public static void init(SwipePageSetting.ActivityLifecycleHook hook)
	{
	}

	public static void onPause(SwipePageSetting.ActivityLifecycleHook hook)
	{
		hook.jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onPause();
		SwipePageSetting.SettingBroadcaster.MODULE$.disable(hook);
	}

	public static void onResume(SwipePageSetting.ActivityLifecycleHook hook)
	{
		hook.jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onResume();
		SwipePageSetting.SettingBroadcaster.MODULE$.enable(hook);
	}
}
