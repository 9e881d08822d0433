package webmaster;

import android.os.Message;
import android.webkit.WebView;

/** WebChromeClient's own window handlers, past the overrides that go to WindowHelper. */
public interface WindowHandler {
    void closeWindow(WebView view);

    boolean createWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);
}
