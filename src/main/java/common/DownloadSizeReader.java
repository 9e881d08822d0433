package common;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;

/**
 * Offline licence time of a downloaded MPD content, read from the licence file that a granted
 * licence leaves in the content folder (license.json: "expires" and "play_until", seconds since
 * the epoch, absent = unlimited). Sentinels: 0 expired, Long.MIN_VALUE no licence,
 * Long.MIN_VALUE + 1 content gone.
 */
public class DownloadSizeReader {
    public static final String LICENSE_FILE = "license.json";

    private static File contentDir(Context context, String universalName, String revision) {
        Cursor c = DatabaseHelper.getInstance(context).getDatabase().rawQuery(
                "select path, location from library where universal_name=? and revision=? order by _id desc limit 1;",
                new String[]{String.valueOf(universalName), String.valueOf(revision)});
        try {
            if (!c.moveToFirst()) return null;
            return new File(LibrarySettings.getStorageDirectory(context, c.getInt(1)), c.getString(0));
        } finally {
            c.close();
        }
    }

    private static JSONObject license(File dir) {
        File file = new File(dir, LICENSE_FILE);
        if (!file.isFile()) return null;
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Remaining licence seconds (Long.MAX_VALUE unlimited) or one of the sentinels. */
    public static long read(Context context, String universalName, String revision) {
        File dir = contentDir(context, universalName, revision);
        if (dir == null || !dir.isDirectory()) return Long.MIN_VALUE + 1;
        JSONObject lic = license(dir);
        if (lic == null) return Long.MIN_VALUE;
        Pair<Long, Long> p = periods(lic);
        return Math.max(0, Math.min(p.first, p.second));
    }

    public static long readSize(Context context, String universalName, String revision) {
        return read(context, universalName, revision);
    }

    public static long getDuration(Context context, String universalName, String revision) {
        return read(context, universalName, revision);
    }

    private static Pair<Long, Long> periods(JSONObject lic) {
        long now = System.currentTimeMillis() / 1000;
        long available = lic.has("expires") ? lic.optLong("expires") - now : Long.MAX_VALUE;
        long remaining = lic.has("play_until") ? lic.optLong("play_until") - now : Long.MAX_VALUE;
        return Pair.create(available <= 0 && available != Long.MAX_VALUE ? 0L : available,
                remaining == 0 ? 0L : remaining);
    }

    /**
     * (available, remaining) seconds of the licence. MIN/MIN: no licence known; MIN/MAX: licence
     * refused (not playable); MAX: unlimited.
     */
    public static Pair<Long, Long> getLicensePeriods(Context context, String universalName, String revision) {
        File dir = contentDir(context, universalName, revision);
        if (dir == null) return Pair.create(Long.MIN_VALUE, Long.MIN_VALUE);
        JSONObject lic = license(dir);
        if (lic == null) return Pair.create(Long.MIN_VALUE, Long.MIN_VALUE);
        if (lic.optBoolean("refused")) return Pair.create(Long.MIN_VALUE, Long.MAX_VALUE);
        return periods(lic);
    }
}
