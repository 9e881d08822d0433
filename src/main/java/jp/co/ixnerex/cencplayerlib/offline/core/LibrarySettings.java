package jp.co.ixnerex.cencplayerlib.offline.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import app.core.StorageRepository;
import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;

/** Library settings: sort order, storage folders, chosen storage, thumbnails, playback start. */
public class LibrarySettings {
    public enum SortMode { DATE, TITLE, SIZE }

    private static final String KEY_SORT = "offline_sort_mode";

    public static SortMode getSortMode(Context context) {
        try {
            return SortMode.valueOf(OfflineUtils.prefs(context).getString(KEY_SORT, SortMode.DATE.name()));
        } catch (IllegalArgumentException e) {
            return SortMode.DATE;
        }
    }

    public static void setSortMode(Context context, SortMode mode) {
        OfflineUtils.prefs(context).edit().putString(KEY_SORT, mode.name()).apply();
    }

    /** "offline" under the app's files folder of the volume: location 0 primary, 1 removable (SD). */
    public static String getStorageDirectory(Context context, int location) {
        File[] dirs = context.getExternalFilesDirs(null);
        File base = (location < dirs.length && dirs[location] != null) ? dirs[location] : null;
        if (base == null) base = (dirs.length > 0 && dirs[0] != null) ? dirs[0] : context.getFilesDir();
        return new File(base, "offline").getPath();
    }

    public static String getStorageRoot(Context context, int location) {
        return getStorageDirectory(context, location);
    }

    public static String getLocationPath(Context context, int location) {
        return getStorageDirectory(context, location);
    }

    /**
     * The storage chosen for downloads (StorageSelectActivity), as its index among the storages:
     * 0 primary, 1 SD card; -1 when none is chosen and there is more than one.
     */
    public static int getSelectedLocation(Context context) {
        return new StorageRepository(context).findDefaultIndex();
    }

    public static void setSelectedLocation(Context context, int location) {
        new StorageRepository(context).select(location);
    }

    /** Opens the player (its class named by a string resource) on a library content. */
    public static void playContent(Context context, int contentId) {
        try {
            Class<?> player = Class.forName(context.getString(OfflineResourceIds.playerActivityClass));
            Intent intent = new Intent(context, player).putExtra("extra_item_id", contentId)
                    .putExtra("extra_is_library_fragment", true);
            if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 2000);
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ClassNotFoundException e) {
            Log.w("LibrarySettings", "no player: " + e.getMessage());
        }
    }

    public static void play(Activity activity, int contentId) {
        playContent(activity, contentId);
    }

    public static void startPlayback(Activity activity, int contentId) {
        playContent(activity, contentId);
    }

    /** Remembers where playback of a content stopped (milliseconds) and its duration. */
    public static void save(Context context, int contentId, long position, long duration) {
        OfflineUtils.prefs(context).edit().putLong("offline_position_" + contentId, position)
                .putLong("offline_duration_" + contentId, duration).apply();
    }

    public static long getSavedPosition(Context context, int contentId) {
        return OfflineUtils.prefs(context).getLong("offline_position_" + contentId, 0);
    }

    /**
     * The thumbnail of a content scaled to width x height: the image thumbUrl in the content
     * folder, or a grey tile with the text of noThumbTextRes when there is none.
     */
    public static Bitmap createThumbnail(Context context, int width, int height, String contentDir, String thumbUrl, int noThumbTextRes) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        if (!TextUtils.isEmpty(thumbUrl)) {
            File file = new File(contentDir, thumbUrl);
            Bitmap image = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (image != null) return Bitmap.createScaledBitmap(image, width, height, true);
        }
        Bitmap tile = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(height / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(context.getString(noThumbTextRes), width / 2f, height / 2f, paint);
        return tile;
    }
}
