package app.dialog2;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.webkit.WebView;

import app.browser.StringResources;

/**
 * Back key of a focused web view: goes back in its history while it can; otherwise the key goes on
 * to the activity.
 */
public final class KeyHandler {
    private KeyHandler() {}

    public static <V extends WebView & StringResources> void register(V view) {
    }

    public static <V extends WebView & StringResources> boolean handleBackPressed(V view) {
        if (view.canGoBack()) {
            view.goBack();
            return true;
        }
        return false;
    }

    public static <V extends WebView & StringResources> void handleFocusChanged(V view, boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        view.jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public static <V extends WebView & StringResources> boolean handleKeyDown(V view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && view.onBackPressed())
            return true;
        return view.jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onKeyDown(keyCode, event);
    }
}
