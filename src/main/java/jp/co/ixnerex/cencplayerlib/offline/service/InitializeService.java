package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.Context;
import android.content.Intent;

import common.BroadcastManager;
import common.DatabaseHelper;
import common.DownloadState;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;

/**
 * Prepares the offline engine: opens the library, marks downloads cut off by the end of the
 * process as failed (no response), then tells the pages ("message_service_initialized").
 */
public class InitializeService extends OfflineService {
    public enum START_MODE { ACTION_NORMAL, ACTION_FORCE_INITIALIZE }

    /** false when the engine is already initialised and no forced run is asked. */
    public static boolean start(Context context, START_MODE mode) {
        if (DownloadState.serviceInitialized && START_MODE.ACTION_FORCE_INITIALIZE != mode) return false;
        context.startService(new Intent(context, InitializeService.class).setAction(mode.name()));
        return true;
    }

    @Override
    protected void handle(Intent intent) {
        try {
            OfflineUtils.initialize(this);
            if (DownloadState.downloadingIds.isEmpty())
                DatabaseHelper.getInstance(this).getDatabase().execSQL(
                        "update library set status=4, cause=? where status in (1, 2);", new Object[]{10});
            DownloadState.needsForceInitialize = false;
            DownloadState.setInitialized(true);
            BroadcastManager.getInstance().sendMessage(this, "message_service_initialized", -1);
        } catch (RuntimeException e) {
            DownloadState.addErrorMessage(e.toString());
            DownloadState.needsForceInitialize = true;
            BroadcastManager.getInstance().sendMessage(this, "message_service_initialize_error", -1);
        }
    }
}
