/*
 * Process-wide singleton whose static initializer turns on WebView contents debugging once, only
 * when TouchObject reports enabled and the app config is debuggable.
 */
package app.browser;

import android.webkit.WebView;

import app.core.UrlHelper;

public final class WebDebugConfig {
    public static WebDebugConfig MODULE$ = null;

    static {
        new WebDebugConfig();
    }

    private WebDebugConfig() {
        // MODULE$ points at the instance before the debugging check runs.
        MODULE$ = this;
        if (TouchObject.MODULE$.isEnabled() && UrlHelper.getConfig().isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Returns 0 on every call; BrowserWebView uses it as its constructor default.
     */
    public int getFlag() { return 0;}

    // Calling this only makes sure the static initializer has run.
    public void initialize() {}
}
