package app.dialog2;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page start and load of a page client: keeps its load state.
 */
public final class PageLifecycle {
    private PageLifecycle() {}

    public static void register(PageSourceHolder client) {
    }

    public static void onPageStarted(PageSourceHolder client, WebView view, String url, Bitmap icon) {
        client.setState(StateHolder.LOADING);
        client.superOnPageStarted(view, url, icon);
    }

    public static void onPageLoaded(PageSourceHolder client, WebView view, String url) {
        client.setState(StateHolder.LOADED);
    }
}
