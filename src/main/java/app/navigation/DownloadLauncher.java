/*
 * Enqueues a URI with the system DownloadManager and returns the download id that enqueue gives
 * back.
 */
package app.navigation;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Platform builds download a file straight through the system DownloadManager.
 */
public final class DownloadLauncher {
    public static final DownloadLauncher MODULE$ = new DownloadLauncher();

    private DownloadLauncher() {}

    public long launch(Context context, Uri uri) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name is the URI's last path segment; URLUtil.guessFileName supplies one when
        // the URI has no path segment.
        String name = uri.getLastPathSegment();
        if (name == null) name = URLUtil.guessFileName(uri.toString(), null, null);
        // The notification shows while the file downloads and after it finishes, and the file goes
        // into the Downloads folder of the app's external files directory.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        return manager.enqueue(request);
    }
}
