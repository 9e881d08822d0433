package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import common.DatabaseHelper;
import jp.co.ixnerex.cencplayerlib.offline.core.ContentDeleter;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;

/**
 * Purges what was deleted: cancelled rows no longer in the history, and content folders on the
 * storages that no library row names.
 */
public class DeleteContentService extends OfflineService {
    public static void start(Context context) {
        context.startService(new Intent(context, DeleteContentService.class));
    }

    @Override
    protected void handle(Intent intent) {
        Cursor c = DatabaseHelper.getInstance(this).getDatabase().rawQuery(
                "select _id from library where status=? and history=?;", new String[]{"5", "0"});
        while (c.moveToNext()) ContentDeleter.delete(this, c.getInt(0));
        c.close();
        // A folder that any row names stays: with no SD card both locations' passes walk one folder.
        Set<String> known = new HashSet<>();
        Cursor rows = DatabaseHelper.getInstance(this).getDatabase().rawQuery("select path from library;", new String[0]);
        while (rows.moveToNext()) known.add(rows.getString(0));
        rows.close();
        for (int location = 0; location < 2; location++) {
            File[] dirs = new File(LibrarySettings.getStorageDirectory(this, location)).listFiles(File::isDirectory);
            if (dirs == null) continue;
            for (File dir : dirs)
                if (!known.contains(dir.getName())) ContentDeleter.deleteFiles(location, dir.getPath(), this);
        }
    }
}
