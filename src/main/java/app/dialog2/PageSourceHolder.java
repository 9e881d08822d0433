/*
 * Everything the static page-client helpers reach through: the owning fragment and its activity,
 * Option-wrapped page and session sources that can be read and replaced, the superOn*
 * pass-throughs, the ready and attached checks, and the WebConfig for stored credentials. The load
 * state comes from StateHolder.
 */
package app.dialog2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.browser.OfflineHelper;
import app.config.WebConfig;

import scala.Option;
import scala.Tuple2;

/**
 * A fragment's WebViewClient as its helpers (PageLifecycle, IdResources, ClientCallbacks,
 * FragmentBridge, UrlOverrideHelper) see it; the superOn* methods are WebViewClient's own handlers.
 */
public interface PageSourceHolder extends StateHolder {
    Fragment fragment();

    Activity activity();

    Option<Activity> getActivitySource();

    Option<OfflineHelper> getPageSource();

    void setPageSource(Option<OfflineHelper> source);

    /**
     * The session source is an optional pair of a String and an untyped value; None means no
     * session is held.
     */
    Option<Tuple2<String, Object>> getSessionSource();

    void setSessionSource(Option<Tuple2<String, Object>> source);

    void superOnPageStarted(WebView view, String url, Bitmap icon);

    void superOnPageFinished(WebView view, String url);

    void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageLoaded(WebView view, String url);

    /**
     * Answers whether loading the URL in the view is taken over instead of left to the web view.
     */
    boolean shouldOverrideUrl(WebView view, String url);

    boolean isReady();

    boolean isAttached();

    WebConfig getConfig();
}
