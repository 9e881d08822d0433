/*
 * Re-acquires the offline licence for content that is already in the library, as a background job
 * run by OfflineService's handle. It finds the newest library row with status 3 for the universal
 * name and revision in the PlaybackInfo, and builds the content folder from that row's storage
 * location and path. OfflineLicenses.acquire returns null on success or an error text. Success
 * broadcasts message_retake_license_done; failure, or a missing row, records the text in
 * DownloadState and broadcasts message_system_error.
 */
package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.io.File;

import common.BroadcastManager;
import common.DatabaseHelper;
import common.DownloadState;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineLicenses;
import params.PlaybackInfo;

/** Takes the offline licence of an already downloaded content again. */
public class RetakeLicenseService extends OfflineService {
    public static void start(Context context, PlaybackInfo params) {
        context.startService(new Intent(context, RetakeLicenseService.class).putExtra("app_params", params));
    }

    @Override
    protected void handle(Intent intent) {
        PlaybackInfo params = (PlaybackInfo) intent.getSerializableExtra("app_params");
        // Only rows with status 3 qualify, and order by _id desc limit 1 keeps the newest when
        // several rows match.
        Cursor c = DatabaseHelper.getInstance(this).getDatabase().rawQuery(
                "select path, location from library where universal_name=? and revision=? and status=3 order by _id desc limit 1;",
                new String[]{params.getUniversalName(), params.getRevision()});
        // Column 1 (location) chooses the storage root and column 0 (path) is resolved under it;
        // with no matching row dir stays null.
        File dir = c.moveToFirst() ? new File(LibrarySettings.getStorageDirectory(this, c.getInt(1)), c.getString(0)) : null;
        c.close();
        String error = dir == null ? "The content is not in the library." : OfflineLicenses.acquire(this, dir);
        if (error == null) {
            BroadcastManager.getInstance().sendMessage(this, "message_retake_license_done", -1);
        } else {
            // The message is recorded before the broadcast is sent.
            DownloadState.addErrorMessage(error);
            BroadcastManager.getInstance().sendMessage(this, "message_system_error", -1);
        }
    }
}
