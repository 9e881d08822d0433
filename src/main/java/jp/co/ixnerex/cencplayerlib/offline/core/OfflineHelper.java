package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;

import java.io.File;

/** Availability of the offline features for the list pages (its ContentType is OfflineUtils'). */
public class OfflineHelper extends OfflineUtils {
    /** The storage of location 0 can not be written (offline content cannot be used). */
    public static boolean isUnavailable(Context context) {
        File dir = new File(LibrarySettings.getStorageDirectory(context, 0));
        return !(dir.isDirectory() ? dir.canWrite() : dir.mkdirs());
    }

    public static boolean isOfflineEnabled(Context context) {
        return !isUnavailable(context);
    }

    /** Secure mode (no screenshots of the lists). */
    public static boolean isSecureMode(Context context) {
        return prefs(context).getBoolean("offline_secure_mode", false);
    }
}
