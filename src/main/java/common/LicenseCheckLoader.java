package common;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import java.io.File;

import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineLicenses;

/**
 * Checks (acquires) the offline licence of a library content before it plays. Result: the content
 * id to play, or -1 with the reason in DownloadState's error messages. While it runs, pending is
 * true, so a controller shown again resumes it.
 */
public class LicenseCheckLoader extends AsyncTaskLoader<Integer> {
    public static volatile boolean pending = false;
    private final int contentId;

    public LicenseCheckLoader(Context context, int contentId) {
        super(context);
        this.contentId = contentId;
    }

    @Override
    protected void onStartLoading() {
        pending = true;
        forceLoad();
    }

    @Override
    public Integer loadInBackground() {
        try {
            if (contentId < 0) {
                DownloadState.addErrorMessage("No content to check.");
                return -1;
            }
            Cursor c = DatabaseHelper.getInstance(getContext()).getDatabase().rawQuery(
                    "select path, location from library where _id=?;", new String[]{String.valueOf(contentId)});
            File dir = null;
            if (c.moveToFirst()) dir = new File(LibrarySettings.getStorageDirectory(getContext(), c.getInt(1)), c.getString(0));
            c.close();
            if (dir == null || !dir.isDirectory()) {
                DownloadState.addErrorMessage("The content is not in the library.");
                return -1;
            }
            String error = OfflineLicenses.acquire(getContext(), dir);
            if (error != null) {
                DownloadState.addErrorMessage(error);
                return -1;
            }
            return contentId;
        } finally {
            pending = false;
        }
    }
}
