package app.cleanup;

import android.content.Context;

import java.io.File;

/** Start-up cleanup before the storage roots are listed: removes half-written temporary files in the cache. */
public final class ContentRemover {
    private ContentRemover() {
    }

    public static void removeStale(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        for (File f : files) if (f.isFile() && f.getName().endsWith(".tmp")) f.delete();
    }
}
