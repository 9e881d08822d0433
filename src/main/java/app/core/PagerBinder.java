/*
 * Static helpers for a setting holder: bindPager maps its optional swipeless view pager through
 * the pager setting factory, and gives None when there is none; attach does nothing.
 */
package app.core;

import scala.Option;

public abstract class PagerBinder {
    public static Option bindPager(SwipePageSetting.SettingHolder settingHolder) {
        SwipePagerSettingFactory swipePagerSettingFactory$ = SwipePagerSettingFactory.MODULE$;
        return settingHolder.getSwipelessViewPager().map(swipePagerSettingFactory$);
    }

    public static void onAttach(SwipePageSetting.SettingHolder settingHolder) {
    }
}
