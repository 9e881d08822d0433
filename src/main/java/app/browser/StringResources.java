package app.browser;

import android.graphics.Rect;
import android.view.KeyEvent;

/**
 * A web view whose back key goes back in its history (WebView_onBackPressed).
 */
public interface StringResources {
    boolean onBackPressed();

    void jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);

    boolean jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onKeyDown(int keyCode, KeyEvent event);
}
