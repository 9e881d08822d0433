package jp.co.ixnerex.cencplayerlib.player.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

import media.MediaItem;

/**
 * Reads a library item (the offline library database, table library) for the player: its title,
 * its downloaded file and its source URL, and the position saved for it.
 */
public final class LibraryContent {
    private LibraryContent() {
    }

    /** The item with library id id, or null when there is no such row. */
    public static MediaItem load(Context context, int id) {
        File db = context.getDatabasePath("offline_library.db");
        if (id < 0 || !db.exists()) {
            return null;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = database.rawQuery("select title, path, location, url from library where _id = ?",
                     new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            String path = c.getString(1);
            File file = new File(path);
            if (!file.isAbsolute()) {
                file = new File(folder(context, c.getInt(2)), path);
            }
            return MediaItem.offline(id, c.getString(0), file.getPath(), c.getString(3));
        } catch (SQLiteException e) {
            return null;
        }
    }

    /** The library's storage folder for a location (0 primary, 1 removable). */
    static String folder(Context context, int location) {
        File[] dirs = context.getExternalFilesDirs(null);
        File base = location < dirs.length && dirs[location] != null ? dirs[location]
                : dirs.length > 0 && dirs[0] != null ? dirs[0] : context.getFilesDir();
        return new File(base, "offline").getPath();
    }

    /** The position saved for a library item (see ExtendPlayerActivity.onReady), 0 when none. */
    public static long savedPosition(Context context, int id) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getLong("offline_position_" + id, 0);
    }
}
