/*
 * Reports the external storage state for a given path through Environment.getExternalStorageState.
 */
package compat;

import android.os.Environment;

import java.io.File;

public final class StorageCompat {
    public static String getStorageState(File path) {
        return Environment.getExternalStorageState(path);
    }
}
