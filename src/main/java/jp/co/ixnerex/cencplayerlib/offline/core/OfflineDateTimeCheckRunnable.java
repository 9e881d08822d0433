package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;

/**
 * Checks a clock that looks turned back against the library: if the clock is not behind the
 * newest date stored there, the earlier mark was wrong and is set to that date; otherwise the
 * clock stays invalid.
 */
public class OfflineDateTimeCheckRunnable implements Runnable {
    private final Context context;

    public OfflineDateTimeCheckRunnable(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        long newest = OfflineUtils.newestStoredTime(context);
        long now = System.currentTimeMillis();
        if (now >= newest) {
            OfflineUtils.prefs(context).edit().putLong(OfflineUtils.KEY_LAST_TIME, newest).commit();
        }
    }
}
