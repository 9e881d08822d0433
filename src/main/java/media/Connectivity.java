/*
 * Reports the device's active network as NONE, MOBILE or WIFI, based on ConnectivityManager's
 * active NetworkInfo.
 */
package media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on. */
public final class Connectivity {
    public enum NetworkType { NONE, MOBILE, WIFI }

    private Connectivity() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkType current(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service, no active network, or a network that is not connected
        // all give NONE.
        if (info == null || !info.isConnected()) return NetworkType.NONE;
        // Any connected type other than TYPE_MOBILE, for example Ethernet, is reported as WIFI.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.WIFI;
    }
}
