package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.DatabaseHelper;

/** Helpers of the offline engine: formats, paths, content types, network policy, clock check. */
public class OfflineUtils {
    public enum ContentType { WSDCF, MPD, OTHER }

    /** OFF: no network; WIFI: unmetered (Wi-Fi, ethernet); MOBILE: metered. */
    public enum NetworkPolicy { OFF, WIFI, MOBILE }

    public static final String KEY_ALLOW_MOBILE = "offline_allow_mobile";
    public static final String KEY_WIFI_ONLY_SETTING = "offline_wifi_only_setting";
    public static final String KEY_TERMS_CHECK = "offline_terms_check";
    public static final String KEY_LAST_TIME = "offline_last_time";
    /** Stored dates (downloaded_date, create_date). */
    public static final String DB_DATE = "yyyy-MM-dd HH:mm:ss";

    public static SharedPreferences prefs(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Spanned toSpanned(String text) {
        return Html.fromHtml(text == null ? "" : text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }

    public static void removeContent(Context context, int contentId) {
        ContentDeleter.delete(context, contentId);
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Bytes as B, KB, MB or GB with the given number of decimals, e.g. "1.50 MB". */
    public static String formatSize(long size, int decimals) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(0, size);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + (unit == 0 ? 0 : decimals) + "f %s", value, units[unit]);
    }

    /** current of total in percent (0 when the total is unknown). */
    public static double calcPercent(long current, long total) {
        if (total <= 0) return 0;
        return Math.min(100.0, current * 100.0 / total);
    }

    public static double percentOf(long current, long total) {
        return calcPercent(current, total);
    }

    /** The path without "." and ".." parts and doubled separators. */
    public static String resolvePath(String path) {
        return new File(path).toPath().normalize().toString();
    }

    public static String normalizePath(String path) {
        return resolvePath(path);
    }

    /** By the manifest's format first, then by the file's extension. */
    public static ContentType detectContentType(Context context, String path, String format) {
        String f = format == null ? "" : format.toLowerCase(Locale.US);
        String p = path == null ? "" : path.toLowerCase(Locale.US);
        if (f.equals("wsdcf") || p.endsWith(".wsdcf")) return ContentType.WSDCF;
        if (f.equals("mpd") || f.equals("dash") || p.endsWith(".mpd")) return ContentType.MPD;
        return ContentType.OTHER;
    }

    public static ContentType getContentType(Context context, String path, String format) {
        return detectContentType(context, path, format);
    }

    /** Seconds as days, hours and minutes, e.g. "2d 3h 5m". */
    public static String formatPeriod(Context context, long seconds) {
        long s = Math.abs(seconds);
        long d = s / 86400, h = s % 86400 / 3600, m = s % 3600 / 60;
        StringBuilder b = new StringBuilder();
        if (d > 0) b.append(d).append("d ");
        if (d > 0 || h > 0) b.append(h).append("h ");
        b.append(m).append("m");
        return b.toString();
    }

    /** "yyyy/MM/dd HH:mm:ss" (callers cut it to the minute, 16 characters). */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(date);
    }

    public static String formatDbDate(Date date) {
        return new SimpleDateFormat(DB_DATE, Locale.US).format(date);
    }

    /** A stored date ("yyyy-MM-dd HH:mm:ss") for display, to the minute; other text as it is. */
    public static String formatDateString(String stored) {
        if (stored == null) return "";
        try {
            return formatDate(new SimpleDateFormat(DB_DATE, Locale.US).parse(stored)).substring(0, 16);
        } catch (ParseException e) {
            return stored;
        }
    }

    public static String toDisplayDate(String stored) {
        return formatDateString(stored);
    }

    /** The clock is behind the last time the engine saw (it was turned back). */
    public static boolean hasInvalidDateTime(Context context) {
        return System.currentTimeMillis() < prefs(context).getLong(KEY_LAST_TIME, 0);
    }

    /** Records the current time as seen, never moving the mark back. */
    static void recordTime(Context context, long time) {
        SharedPreferences p = prefs(context);
        if (time > p.getLong(KEY_LAST_TIME, 0)) p.edit().putLong(KEY_LAST_TIME, time).apply();
    }

    /** The Wi-Fi-only download setting is offered (terms apply when mobile data is allowed). */
    public static boolean isWifiOnly(Context context) {
        return prefs(context).getBoolean(KEY_WIFI_ONLY_SETTING, true);
    }

    public static boolean isMeteredAllowed(Context context) {
        return prefs(context).getBoolean(KEY_ALLOW_MOBILE, false);
    }

    public static boolean writeDate(String path, Date date) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(formatDbDate(date).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static NetworkPolicy getNetworkPolicy(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetworkPolicy.OFF;
        int type = info.getType();
        return (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) ? NetworkPolicy.WIFI : NetworkPolicy.MOBILE;
    }

    /** 1: show the terms before a download that may use mobile data; 0: do not (Laboratory list). */
    public static int getTermsCheckSetting(Context context) {
        try {
            return Integer.parseInt(prefs(context).getString(KEY_TERMS_CHECK, "1"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Creates the storage folders and records the clock, unless the clock was turned back. */
    public static void initialize(Context context) {
        for (int location = 0; location < 2; location++)
            new File(LibrarySettings.getStorageDirectory(context, location)).mkdirs();
        if (!hasInvalidDateTime(context)) recordTime(context, System.currentTimeMillis());
    }

    /** The newest date stored in the library, as milliseconds (0 when none). */
    static long newestStoredTime(Context context) {
        Cursor c = DatabaseHelper.getInstance(context).getDatabase().rawQuery(
                "select max(create_date), max(downloaded_date) from library;", new String[0]);
        long newest = 0;
        if (c.moveToFirst()) {
            for (int i = 0; i < 2; i++) {
                String s = c.getString(i);
                if (s == null) continue;
                try {
                    newest = Math.max(newest, new SimpleDateFormat(DB_DATE, Locale.US).parse(s).getTime());
                } catch (ParseException ignored) {
                }
            }
        }
        c.close();
        return newest;
    }
}
