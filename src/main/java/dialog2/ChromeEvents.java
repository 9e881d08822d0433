package dialog2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient's own handlers, reachable past the overrides that go to the helpers.
 */
public interface ChromeEvents {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();

    void progressChanged(WebView webView, int progress);
}
