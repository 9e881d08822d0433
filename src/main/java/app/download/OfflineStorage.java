/*
 * Tracks offline storage through an int preference and the presence of offline directories on
 * external storage. The key is the package name plus a string resource, and the store name comes
 * from another resource; needsProvisioning combines both sources, and enableOffline writes 1 under
 * the same key.
 */
package app.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import resources.ResourceIds;
import prefs.PreferenceHelper;

public class OfflineStorage {

    public static boolean isOfflineEnabled(Context context){
        return getStorageStatus(context) == 0;
    }

    private static String getStorageKey(Context context){
        return context.getPackageName()+context.getString(ResourceIds.storageKeySuffix);
    }

    private static String getStorageName(Context context){
        return context.getString(ResourceIds.storageName);
    }

    private static ArrayList<File> getOfflineDirs(Context context){
        // Entries can be null when a volume is unavailable, hence the skip below.
        File[] files = context.getExternalFilesDirs(null);

        ArrayList<File> offlineDirs = new ArrayList<>();

        for(File f: files){
            if(f == null){
                continue;
            }
            // Removable volumes count only when mounted, read-only included, while non-removable
            // ones are always kept; the offline subfolder is only named, not created.
            if(Environment.isExternalStorageRemovable(f)) {
                String state = Environment.getExternalStorageState(f);

                switch (state){
                    case Environment.MEDIA_MOUNTED:
                    case Environment.MEDIA_MOUNTED_READ_ONLY:
                        break;
                    default:
                        continue;
                }
            }
            offlineDirs.add(new File(f, "offline"));
        }

        return offlineDirs;
    }

    public static boolean hasOfflineFiles(Context context){
        ArrayList<File> offlineDirs = getOfflineDirs(context);
        for(File f: offlineDirs){
            // exists is also true for a plain file named offline.
            if(f.exists())return true;
        }
        return false;
    }

    private static Integer getStorageStatus(Context context){
        return PreferenceHelper.getInt(context, getStorageKey(context), getStorageName(context), 0);
    }

    public static boolean needsProvisioning(Context context){
        // True only when no offline directory exists and the stored value is 0, which is also the
        // last argument passed to getInt.
        if(hasOfflineFiles(context))return false;

        return isOfflineEnabled(context);

    }



    private static void setStorageFlag(Context context){
        PreferenceHelper.putInt(context, getStorageKey(context), getStorageName(context), 1);
    }

    public static void enableOffline(Context context){
        setStorageFlag(context);
    }

}
