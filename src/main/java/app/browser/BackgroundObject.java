package app.browser;

import android.webkit.WebView;

import app.bundle.LayoutResources;

/**
 * A page client that owns a UI handler (UiHandler.Owner). Its static members are the Chromium
 * workaround of the pager's web views: a web view handed over to a popup window cannot go forward.
 */
public interface BackgroundObject extends LayoutResources {
    static void attach(GyroView view) {
    }

    static boolean canGoForward(GyroView view) {
        return !view.isWindowTransported()
                && view.jp$co$ixnerex$toaster$browser$ChromiumWorkaround$TransportableWebViewMixin$$super$canGoForward();
    }
}
