/*
 * Holds the context and file for one details screen and builds its FileSession at most once, on
 * first request, guarded by a volatile flag and a lock.
 */
package app.details;

import android.content.Context;
import android.view.View;

import java.io.File;

public final class DetailsSubjectImpl implements DetailsSubject {
    private final Context context;
    private final File dataFile;
    private volatile boolean contentInfoLoaded;
    private FileSession contentInfo;
    private View.OnClickListener startPlayerClickListener;

    public DetailsSubjectImpl(Context context, File dataFile) {
        // Runs before context and dataFile are assigned; the StartPlayerAction it wraps reads them
        // only when it is invoked.
        DetailsHelper.attachStartPlayer(this);
        this.context = context;
        this.dataFile = dataFile;
    }

    private FileSession loadContentInfo() {
        //load once, even when several threads ask at the same time

        synchronized (this) {
            if (!contentInfoLoaded) {
                contentInfo = DetailsHelper.createContentInfo(this);
                contentInfoLoaded = true;
            }
            return contentInfo;
        }
    }

    public FileSession contentInfo() {
        // The flag is set after contentInfo inside the lock, so a thread that reads true also sees
        // the session; if creation throws, the flag stays false and the next call tries again.
        return contentInfoLoaded ? contentInfo : loadContentInfo();
    }

    public Context context() {
        return context;
    }

    public File dataFile() {
        return dataFile;
    }

    public void jp$co$ixnerex$toaster$content$DetailsSubject$_setter_$startPlayer_onClick_$eq(View.OnClickListener child) {
        startPlayerClickListener = child;
    }

    public void startPlayerActivity() {
        DetailsHelper.launchPlayer(this);
    }

    public View.OnClickListener startPlayer_onClick() {
        return startPlayerClickListener;
    }
}
