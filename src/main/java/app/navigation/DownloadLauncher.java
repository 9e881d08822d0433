package app.navigation;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Platform builds download a file straight through the system DownloadManager.
 */
public final class DownloadLauncher {
    public static final DownloadLauncher MODULE$ = new DownloadLauncher();

    private DownloadLauncher() {}

    public long launch(Context context, Uri uri) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        return manager.enqueue(request);
    }
}
