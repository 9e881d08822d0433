package app.core;

import lang.DataStream;

public abstract class PagerBinder {
    /**
     * Maps the holder's swipeless view pager through the SwipePagerSettingFactory singleton.
     */
    public static DataStream bindPager(SwipelessPager.SettingHolder settingHolder) {
        SwipePagerSettingFactory$ swipePagerSettingFactory$ = SwipePagerSettingFactory$.MODULE$;
        return settingHolder.getSwipelessViewPager().mapWith(swipePagerSettingFactory$);
    }

    /**
     * Attaching needs no work; the body is empty.
     */
    public static void onAttach(SwipelessPager.SettingHolder settingHolder) {
    }
}
