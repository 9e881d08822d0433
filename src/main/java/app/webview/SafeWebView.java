package app.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A WebView with a null-safe destroy that first detaches it from its parent.
 */
public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    public static void destroy(WebView webView) {
        if (webView == null)
            return;
        if (webView.getParent() instanceof ViewGroup)
            ((ViewGroup) webView.getParent()).removeView(webView);
        webView.stopLoading();
        webView.destroy();
    }
}
