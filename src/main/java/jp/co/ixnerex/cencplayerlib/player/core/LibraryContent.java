package jp.co.ixnerex.cencplayerlib.player.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.io.File;

import common.ContentManifest;
import common.DatabaseHelper;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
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
        if (id < 0) {
            return null;
        }
        try (Cursor c = DatabaseHelper.getInstance(context).getDatabase().rawQuery(
                "select title, path, location, url from library where _id = ?", new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            String path = c.getString(1);
            File file = new File(path);
            if (!file.isAbsolute()) {
                file = new File(LibrarySettings.getLocationPath(context, c.getInt(2)), path);
            }
            // The path names the item's folder; its manifest names the media file in it.
            ContentManifest manifest = new ContentManifest();
            if (manifest.load(file.getPath())) file = new File(file.getPath() + "/" + manifest.getContentFileName());
            return MediaItem.offline(id, c.getString(0), file.getPath(), c.getString(3));
        } catch (SQLiteException e) {
            return null;
        }
    }

    /** The position saved for a library item (see ExtendPlayerActivity.onReady), 0 when none. */
    public static long savedPosition(Context context, int id) {
        return LibrarySettings.getSavedPosition(context, id);
    }
}
