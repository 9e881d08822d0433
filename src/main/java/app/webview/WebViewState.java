/*
 * Lets a WebView's history travel inside an activity's state bundle as a nested bundle, so several
 * WebViews can share one outState under different keys.
 */
package app.webview;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Saves and restores a WebView's history in a sub-bundle under a key.
 */
public final class WebViewState {
    private WebViewState() {}

    public static void save(WebView webView, Bundle outState, String key) {
        // A null WebView or bundle makes saving a no-op, so callers need no checks during
        // teardown.
        if (webView == null || outState == null)
            return;
        Bundle state = new Bundle();
        webView.saveState(state);
        outState.putBundle(key, state);
    }

    public static void restore(WebView webView, Bundle savedState, String key) {
        if (webView == null || savedState == null)
            return;
        Bundle state = savedState.getBundle(key);
        // A key that was never saved gives null here, and the WebView is then left as it is.
        if (state != null)
            webView.restoreState(state);
    }
}
