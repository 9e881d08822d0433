package common;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogFactory2;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;

/** The Wi-Fi-only download policy (the download page's menu) and the check before a download. */
public class NetworkUtil {
    /** Result of {@link #checkStatus}. */
    public static class Status {
        public final boolean allowed;
        public final OfflineUtils.NetworkPolicy policy;

        Status(boolean allowed, OfflineUtils.NetworkPolicy policy) {
            this.allowed = allowed;
            this.policy = policy;
        }
    }

    public static void setWifiOnly(Context context, boolean wifiOnly) {
        OfflineUtils.prefs(context).edit().putBoolean(OfflineUtils.KEY_ALLOW_MOBILE, !wifiOnly).apply();
    }

    /**
     * Downloads may use metered (mobile) networks: the download page then offers Wi-Fi only, else
     * to allow mobile data.
     */
    public static boolean isMeteredAllowed(Context context) {
        return isMobileDataAllowed(context);
    }

    /** Downloads may use mobile data (until Wi-Fi only is chosen on the download page). */
    public static boolean isMobileDataAllowed(Context context) {
        return OfflineUtils.prefs(context).getBoolean(OfflineUtils.KEY_ALLOW_MOBILE, true);
    }

    /**
     * Whether content id may be downloaded on the current network. When not, the reason is shown
     * (no network, or the Wi-Fi-only setting with a way to the settings).
     */
    public static Status checkStatus(Activity activity, int contentId) {
        OfflineUtils.NetworkPolicy policy = OfflineUtils.getNetworkPolicy(activity);
        boolean allowed = OfflineUtils.NetworkPolicy.WIFI == policy
                || (OfflineUtils.NetworkPolicy.MOBILE == policy && isMobileDataAllowed(activity));
        if (!allowed && activity instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) activity;
            if (OfflineUtils.NetworkPolicy.OFF == policy)
                DialogFactory2.buildWarningDialog(activity, null, fa.getSupportFragmentManager(), null);
            else
                DialogFactory2.buildSetupDialog(activity, null, fa.getSupportFragmentManager(), null);
        }
        return new Status(allowed, policy);
    }
}
