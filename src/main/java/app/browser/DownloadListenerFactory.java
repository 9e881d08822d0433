/*
 * Singleton alias of DownloadFactory: create forwards unchanged, so the fragment must be a
 * WindowHost or the cast there throws ClassCastException.
 */
package app.browser;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** DownloadFactory under its other name. */
public final class DownloadListenerFactory {
    public static final DownloadListenerFactory INSTANCE = new DownloadListenerFactory();

    private DownloadListenerFactory() {}

    public DownloadHandler create(Fragment fragment, Context context) {
        return DownloadFactory.MODULE$.create(fragment, context);
    }
}
