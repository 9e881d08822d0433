/*
 * Runs on OfflineService's single worker, so requests are handled one after another. A new
 * PlaybackInfo request first looks for library rows with the same URL; if there are any it only
 * asks the page and stops. Otherwise it inserts a pending row with a folder and manifest, then
 * downloads with the size check. A request by row id downloads again without that check. The
 * download reads the row, checks the network, opens the HTTP response, checks the FAT limit and
 * free space, and streams the file with throttled progress. It then completes the manifest and
 * sets the row to status 3. The shared DownloadState maps are updated along the way, and the page
 * can request cancellation through pendingIds.
 */
package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.UUID;

import common.BroadcastManager;
import common.ContentManifest;
import common.DatabaseHelper;
import common.DownloadState;
import common.NetworkUtil;
import jp.co.ixnerex.cencplayerlib.offline.core.ContentDeleter;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import params.PlaybackInfo;

/**
 * Takes a download request into the library (a row in the download history) and downloads its
 * file into a new folder of the chosen storage, reporting progress; the finished folder holds
 * the file and its manifest, and the row becomes a library item (status 3).
 */
public class PrepareDownloadService extends OfflineService {
    private static final String EXTRA_ID = "content_id";
    /**
     * Reads come in chunks of up to 64 KB, but progress is reported at most once per 200 ms. The
     * first chunk is always reported because lastReport starts at 0.
     */
    private static final long PROGRESS_STEP_MS = 200;

    public static void start(Context context, PlaybackInfo params) {
        context.startService(new Intent(context, PrepareDownloadService.class).putExtra("app_params", params));
    }

    /** Downloads an existing library row again (after the user accepted the size warning). */
    public static void start(Context context, int contentId) {
        context.startService(new Intent(context, PrepareDownloadService.class).putExtra(EXTRA_ID, contentId));
    }

    public static void restart(Context context, int contentId) {
        start(context, contentId);
    }

    @Override
    protected void handle(Intent intent) {
        if (intent.hasExtra("app_params")) {
            PlaybackInfo params = (PlaybackInfo) intent.getSerializableExtra("app_params");
            // A link already in the library is offered to play (or, when several rows hold it, to choose).
            Cursor same = db().rawQuery("select _id from library where url=?;", new String[]{params.getUrl()});
            // The array is sized by the cursor's count and filled by cursor position, 0 to
            // count−1.
            int[] ids = new int[same.getCount()];
            while (same.moveToNext()) ids[same.getPosition()] = same.getInt(0);
            same.close();
            // One matching row asks whether to play it. Several rows send all their ids and the
            // title so the user can choose. In both cases nothing is inserted.
            if (ids.length == 1) BroadcastManager.getInstance().sendMessage(this, "message_confirm_play", ids[0]);
            else if (ids.length > 1) BroadcastManager.getInstance().send(this, new Intent().putExtra("message_broadcast",
                    "message_confirm_overwrite_or_play").putExtra("param_broadcast_ids", ids).putExtra("param_broadcast_title", params.getTitle()));
            if (ids.length > 0) return;
            int id = insert(params);
            BroadcastManager.getInstance().sendMessage(this, "message_prepare_download_done", id);
            // Only new requests go through the size check. A restart by id means the 2 GB warning
            // was already accepted.
            download(id, true);
        } else if (intent.hasExtra(EXTRA_ID)) {
            int id = intent.getIntExtra(EXTRA_ID, -1);
            // Clears the mark set by checkSizeLimit. The value is boxed so that, on a list, the
            // element is removed rather than an index.
            DownloadState.canceledIds.remove(Integer.valueOf(id));
            download(id, false);
        }
    }

    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance(this).getDatabase();
    }

    /** A new pending row for the request; its folder name is a fresh UUID. */
    private int insert(PlaybackInfo params) {
        String url = params.getUrl();
        String title = params.getTitle();
        // With no title, the URL's last path segment is used; for example, ".../v/a.mp4" gives
        // "a.mp4".
        if (TextUtils.isEmpty(title)) title = Uri.parse(url).getLastPathSegment();
        ContentValues v = new ContentValues();
        v.put("universal_name", TextUtils.isEmpty(params.getUniversalName()) ? url : params.getUniversalName());
        v.put("revision", params.getRevision());
        v.put("url", url);
        v.put("title", title);
        v.put("path", UUID.randomUUID().toString());
        v.put("status", 0);
        // getSelectedLocation returns −1 when no storage was chosen, and this falls back to
        // location 0.
        v.put("location", Math.max(0, LibrarySettings.getSelectedLocation(this)));
        v.put("create_date", OfflineUtils.formatDbDate(new Date()));
        v.put("history", 1);
        v.put("cause", 0);
        // SQLiteDatabase.insert returns the new row id, or −1 on failure.
        int id = (int) db().insert("library", null, v);
        // The manifest starts with what the request tells; the download adds the file.
        File dir = new File(LibrarySettings.getStorageDirectory(this, v.getAsInteger("location")), v.getAsString("path"));
        dir.mkdirs();
        JSONObject manifest = new JSONObject();
        try {
            manifest.put("title", title).put("subtitle", params.getSubtitle()).put("format", params.getFormat())
                    .put("browse_key", params.getBrowseKey());
        } catch (Exception ignored) {
        }
        ContentManifest.write(dir, manifest);
        return id;
    }

    private void setRow(int id, String sql, Object... args) {
        Object[] all = new Object[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = id;
        // The id is appended as the last bind argument, so the placeholders in sql come first. For
        // example, setRow(7, "total_size=?", 500) binds [500, 7].
        db().execSQL("update library set " + sql + " where _id=?;", all);
    }

    private void sendList(String key, int id) {
        // Unlike sendMessage, the message key itself is the extra's name and the id is its value.
        BroadcastManager.getInstance().send(this, new Intent().putExtra(key, id));
    }

    private void sendCount() {
        BroadcastManager.getInstance().send(this, new Intent().putExtra("message_download_count", DownloadState.downloadingIds.size()));
    }

    private void download(int id, boolean checkLimit) {
        Cursor c = db().rawQuery("select url, path, location, title from library where _id=?;", new String[]{String.valueOf(id)});
        // An id with no row (for example, a deleted row) is dropped without any message.
        if (!c.moveToFirst()) {
            c.close();
            return;
        }
        String url = c.getString(0);
        String path = c.getString(1);
        int location = c.getInt(2);
        String title = c.getString(3);
        c.close();
        // Wi-Fi only: off Wi-Fi the download waits, and the download page shows it waiting for Wi-Fi.
        if (OfflineUtils.NetworkPolicy.WIFI != OfflineUtils.getNetworkPolicy(this) && !NetworkUtil.isMobileDataAllowed(this)) {
            // The row keeps its status and nothing here retries the download.
            sendList("message_download_no_wifi", id);
            return;
        }

        File dir = new File(LibrarySettings.getStorageDirectory(this, location), path);
        // Uri's last path segment leaves out the query string, so ".../a.mp4?x=1" gives "a.mp4".
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) fileName = "content";
        File target = new File(dir, fileName);

        // Marks the request stage until a response arrives; the finally block clears it on every
        // path.
        DownloadState.preparingIds.put(id, id);
        DownloadState.serviceBusy = true;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // getResponseCode connects to the server. A non-2xx code goes to the catch block,
            // which sets status 4 with cause 10.
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            // The length is −1 when unknown. Then both size checks are skipped and total_size is
            // stored as 0.
            long total = connection.getContentLengthLong();
            DownloadState.preparingIds.remove(id);

            // When the download stops here, the finally block still cleans up. checkSizeLimit has
            // already set the row or sent the dialog message.
            if (checkLimit && total > 0 && !checkSizeLimit(id, total, dir)) return;
            dir.mkdirs();
            if (total > 0 && dir.getUsableSpace() < total) {
                setRow(id, "status=4, cause=0");
                BroadcastManager.getInstance().sendMessage(this, "message_error_out_of_disk_space", id);
                return;
            }

            setRow(id, "status=2, total_size=?, downloaded_size=0", Math.max(0, total));
            DownloadState.downloadingIds.put(id, id);
            DownloadState.playableFlags.put(id, false);
            sendCount();
            long done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Cancellation is checked once per chunk, after the read, and the chunk just
                    // read is not written. remove returns true only once, so each request is
                    // handled once.
                    if (DownloadState.pendingIds.remove(Integer.valueOf(id))) {
                        cancel(id, location, dir);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_STEP_MS) {
                        lastReport = now;
                        progress(id, done, total);
                    }
                }
            }
            // A final report so the last bytes are shown even if they arrived within 200 ms of the
            // previous report.
            progress(id, done, total);

            JSONObject manifest = ContentManifest.read(dir);
            // Keeps the title written by insert and falls back to the row's title only when the
            // manifest has none.
            if (!manifest.has("title")) manifest.put("title", title);
            manifest.put("file", fileName).put("size", done);
            ContentManifest.write(dir, manifest);
            // total_size becomes the bytes actually received, so a download of unknown length ends
            // with its real size.
            setRow(id, "status=3, cause=0, total_size=?, downloaded_size=?, downloaded_date=?", done, done,
                    OfflineUtils.formatDbDate(new Date()));
            sendList("message_download_done", id);
        } catch (Exception e) {
            // A read or connect timeout gets cause 19. Any other failure, including a bad HTTP
            // status, gets cause 10.
            setRow(id, "status=4, cause=?", e instanceof java.net.SocketTimeoutException ? 19 : 10);
            DownloadState.addErrorMessage(e.getMessage() == null ? e.toString() : e.getMessage());
            // Pages get the done message for failures too, followed by the system-error message.
            sendList("message_download_done", id);
            BroadcastManager.getInstance().sendMessage(this, "message_system_error", id);
        } finally {
            if (connection != null) connection.disconnect();
            DownloadState.preparingIds.remove(id);
            DownloadState.downloadingIds.remove(id);
            DownloadState.playableFlags.remove(id);
            DownloadState.progressRates.remove(id);
            DownloadState.progressSizes.remove(id);
            // Stays true only if other ids are still downloading.
            DownloadState.serviceBusy = !DownloadState.downloadingIds.isEmpty();
            sendCount();
        }
    }

    private void progress(int id, long done, long total) {
        DownloadState.progressSizes.put(id, Pair.create(done, total));
        // calcPercent gives 0 for an unknown total. For example, 1,048,576 bytes of 4,194,304
        // gives 25.0.
        DownloadState.progressRates.put(id, OfflineUtils.calcPercent(done, total));
        // The row is written at every report, so downloaded_size lags the file by at most one 200
        // ms step.
        setRow(id, "downloaded_size=?", done);
        BroadcastManager.getInstance().send(this, new Intent().putExtra("message_download_progress", id)
                .putExtra("param_download_progress_current", done).putExtra("param_download_progress_total", total));
    }

    private void cancel(int id, int location, File dir) {
        // Removes the whole folder, manifest included. The row stays with status 5 until
        // DeleteContentService purges status-5 rows that are no longer in the history.
        ContentDeleter.deleteFiles(location, dir.getPath(), this);
        setRow(id, "status=5");
        sendList("message_download_canceled", id);
    }

    /**
     * The FAT size limits of the storage: over 4 GB cannot be stored; over 2 GB waits for the
     * user (the row stays pending until the 2 GB dialog is answered).
     */
    private boolean checkSizeLimit(int id, long total, File dir) {
        // Only the FAT verdict stops the download. Any other verdict allows it.
        int verdict = StorageLimits.check(this, total, dir.getPath());
        if (verdict != StorageLimits.FAT) return true;
        // 4294967295 is 2^32 − 1 bytes. A 5 GB file fails here, while a 3 GB file waits for the
        // user.
        if (total > 4294967295L) {
            setRow(id, "status=4, cause=0");
            BroadcastManager.getInstance().sendMessage(this, "message_error_4gb_limit", id);
        } else {
            // The mark stays until the user accepts and start(context, id) removes it again.
            DownloadState.canceledIds.add(id);
            BroadcastManager.getInstance().send(this, new Intent().putExtra("message_broadcast", "message_pending_2gb_limit")
                    .putExtra("param_broadcast_id", id));
        }
        return false;
    }
}
