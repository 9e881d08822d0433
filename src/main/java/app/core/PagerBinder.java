package app.core;

import scala.Option;

public abstract class PagerBinder {
    /**
     * Maps the holder's swipeless view pager through the SwipePagerSettingFactory singleton.
     */
    public static Option bindPager(SwipelessPager.SettingHolder settingHolder) {
        SwipePagerSettingFactory$ swipePagerSettingFactory$ = SwipePagerSettingFactory$.MODULE$;
        return settingHolder.getSwipelessViewPager().mapWith(swipePagerSettingFactory$);
    }

    /**
     * Attaching needs no work; the body is empty.
     */
    public static void onAttach(SwipelessPager.SettingHolder settingHolder) {
    }
}
