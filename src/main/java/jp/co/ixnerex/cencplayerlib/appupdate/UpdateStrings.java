/*
 * Gives the update gate's string resources short names in one place. Every constant is an R.string
 * id, not text, so callers turn it into a string through a Context or Resources.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

import jp.co.ixnerex.toaster.R;

/** String resources of the update gate (res/values/appupdate.xml). */
public final class UpdateStrings {
    /**
     * Each field copies its R.string id, so renaming or removing a resource breaks this class at
     * compile time.
     */
    public static final int appName = R.string.app_name;
    public static final int storeLabel = R.string.update_store_label;
    public static final int customStoreLabel = R.string.update_custom_store_label;
    public static final int storeUrl = R.string.update_store_url;
    public static final int storeUrlFormat = R.string.update_store_url_format;
    public static final int forceUpdateTitle = R.string.update_force_title;
    public static final int forceUpdateMessage = R.string.update_force_message;
    public static final int forceUpdateButton = R.string.update_force_button;
    public static final int recommendTitle = R.string.update_recommend_title;
    public static final int recommendMessage = R.string.update_recommend_message;
    public static final int recommendUpdateButton = R.string.update_recommend_button;
    public static final int remindTomorrowButton = R.string.update_remind_tomorrow;
    public static final int remindNextWeekButton = R.string.update_remind_next_week;
    /**
     * The five key entries are string resources like the rest and are looked up the same way.
     */
    public static final int nextCheckTimeKey = R.string.update_next_check_time_key;
    public static final int latestVersionKey = R.string.update_latest_version_key;
    public static final int devLatestReleaseKey = R.string.update_dev_latest_release_key;
    public static final int devMinimumVersionKey = R.string.update_dev_minimum_version_key;
    public static final int devRevokedVersionsKey = R.string.update_dev_revoked_versions_key;

    /**
     * Never instantiated; only the constants are used.
     */
    private UpdateStrings() {
    }
}
