package app.context;

import android.content.Context;

/**
 * StorageListReceiver.ActivityMixin's resume step: the storage list is read fresh by whoever
 * needs it (the drawer rebuilds its rows on every resume), so nothing is kept here to refresh.
 */
public class ContextHelper {
    protected ContextHelper() {
    }

    public static void ensureInitialized(Context context) {
    }
}
