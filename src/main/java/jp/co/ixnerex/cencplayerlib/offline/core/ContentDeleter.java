package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;

import common.DatabaseHelper;
import common.DownloadState;

/** Removes library contents: their folder on the storage and their row. */
public class ContentDeleter {
    /** Deletes the files and the row of a content id; unknown ids are ignored. */
    public static void delete(Context context, int contentId) {
        if (context == null || contentId < 0) return;
        Cursor c = DatabaseHelper.getInstance(context).getDatabase().rawQuery(
                "select path, location from library where _id=?;", new String[]{String.valueOf(contentId)});
        if (c.moveToFirst()) {
            String path = c.getString(0);
            int location = c.getInt(1);
            if (!TextUtils.isEmpty(path))
                deleteFiles(location, LibrarySettings.getStorageDirectory(context, location) + "/" + path, context);
        }
        c.close();
        deleteEntry(context, contentId);
    }

    public static void deleteDownload(Context context, int contentId) {
        delete(context, contentId);
    }

    /** Deletes a content folder (or file); true when nothing of it is left. */
    public static boolean deleteFiles(int location, String path, Context context) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // Never the storage root itself.
        if (file.getAbsoluteFile().equals(new File(LibrarySettings.getStorageDirectory(context, location)).getAbsoluteFile()))
            return false;
        return deleteRecursively(file);
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
        return file.delete() || !file.exists();
    }

    public static void deleteEntry(Context context, int contentId) {
        DatabaseHelper.getInstance(context).getDatabase().delete("library", "_id=?", new String[]{String.valueOf(contentId)});
        DownloadState.progressRates.remove(contentId);
        DownloadState.progressSizes.remove(contentId);
        DownloadState.statusMessages.remove(contentId);
    }
}
