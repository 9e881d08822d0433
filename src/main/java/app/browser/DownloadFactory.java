package app.browser;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.navigation.WindowHost;

/**
 * The download listener of a fragment's web view (DownloadListenerFactory is the same).
 */
public final class DownloadFactory {
    public static final DownloadFactory MODULE$ = new DownloadFactory();

    private DownloadFactory() {}

    public DownloadHandler create(Fragment fragment, Context context) {
        return new DownloadHandler((WindowHost) fragment, context);
    }
}
