/*
 * Binds a SwipelessViewPager's swipe flag to a boolean preference and lets activity and view hooks
 * switch that binding on and off. SettingBroadcaster drives a holder's setting through
 * EnableSwipeAction and DisableSwipeAction, and ActivityMixinOps calls it on resume and pause.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.Option;
import scala.Predef$;

import scala.collection.immutable.StringOps;
import scala.runtime.BoxedUnit;

import app.resources.ResourceIds;

/**
 * Keeps viewPager.swipeEnabled equal to a boolean preference; it follows later changes only while
 * registered.
 */
public class SwipePageSetting implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Its context supplies the resources and preferences, and its swipeEnabled field is what gets
	 * written.
	 */
	private final SwipelessViewPager viewPager;
	/**
	 * Default from a string resource; valid only once enabledLoaded is true.
	 */
	private boolean enabled;
	private volatile boolean enabledLoaded;

	private boolean isEnabled()
	{
		return enabledLoaded ? enabled : loadEnabled();
	}

	private boolean loadEnabled()
	{
		synchronized (this)
		{
			// Rechecked under the lock so the resource is parsed only once.
			if (!enabledLoaded)
			{
				// toBoolean accepts true or false in any letter case and throws
				// IllegalArgumentException for anything else.
				enabled = new StringOps(Predef$.MODULE$.augmentString(viewPager.getContext().getString(ResourceIds.swipeSettingDefault))).toBoolean();
				enabledLoaded = true;
			}
			scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
		}
		return enabled;
	}

	private String getSettingKey()
	{
		return viewPager.getContext().getString(ResourceIds.swipeSettingKey);
	}

	private SharedPreferences getPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(viewPager.getContext());
	}

	private void applyPreference(SharedPreferences preferences, String s)
	{
		// The resource default applies only when the key has no stored value.
		viewPager.swipeEnabled = preferences.getBoolean(s, isEnabled());
	}

	private String currentSettingKey()
	{
		return getSettingKey();
	}

	public void register()
	{
		getPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	public void unregister()
	{
		getPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	public void applyCurrentSetting()
	{
		applyPreference(getPreferences(), currentSettingKey());
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String s)
	{
		String s1 = getSettingKey();
		// Changes to any other key are ignored.
		if (s == null ? s1 == null : s.equals(s1))
			applyPreference(preferences, s);
	}

	public SwipePageSetting(SwipelessViewPager swipelessViewPager)
	{
		viewPager = swipelessViewPager;
		// Applies the current value at once but does not register; register must be called for the
		// setting to follow later changes.
		applyCurrentSetting();
	}

	/**
	 * Singleton, set in its constructor by the static block, that switches a holder's setting on
	 * or off.
	 */
	public static class SettingBroadcaster
	{
		public static SettingBroadcaster MODULE$ = null;

		public void enable(SettingHolder settingHolder)
		{
			// Does nothing when the holder has no setting.
			settingHolder.getSwipePageSetting().foreach(new EnableSwipeAction());
		}

		public void disable(SettingHolder settingHolder)
		{
			settingHolder.getSwipePageSetting().foreach(new DisableSwipeAction());
		}

		static
		{
			new SettingBroadcaster();
		}

		public SettingBroadcaster()
		{
			MODULE$ = this;
		}
	}

	public interface ActivityLifecycleHook extends SettingHolder
	{
		void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onResume();
		void jp$co$ixnerex$toaster$model$SwipePageSetting$ActivityMixin$$super$onPause();
	}

	public interface ViewLifecycleHook extends SettingHolder
	{
		void onViewResume();
		void onViewPause();
	}

	/**
	 * Exposes an optional setting and pager, so SettingBroadcaster skips a holder that has none.
	 */
	public interface SettingHolder
	{
		Option<SwipePageSetting> getSwipePageSetting();
		Option<SwipelessViewPager> getSwipelessViewPager();
	}
}
