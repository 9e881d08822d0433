/*
 * Extends a web-view activity so that the web view it creates uses a client that answers each SSL
 * error by showing a dialog built from the error and its handler. createWebView takes the base web
 * view and only swaps in that client. getDialogMessage just defers to the base class.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.rights.browser.WebViewActivity;

public class SecureWebView extends WebViewActivity {

    private class SslErrorClient extends PageLoadClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            new SslErrorDialog(handler, error).build(webView.getContext()).show();
        }
    }

    @Override
    public String getDialogMessage(int id) {
        return super.getDialogMessage(id);
    }

    @Override
    public WebView createWebView() {
        WebView webView = super.createWebView();
        // This replaces any client the base createWebView set.
        webView.setWebViewClient(new SslErrorClient());
        return webView;
    }
}
