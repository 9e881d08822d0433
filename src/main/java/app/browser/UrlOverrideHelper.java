package app.browser;

import android.webkit.WebView;

import app.dialog2.PageSourceHolder;

/**
 * URL routing of a page client: a URL the app handles itself (app routes, downloads of known
 * files, dynamic links, mailto) is not loaded; the others go to WebViewClient's own handling.
 */
public final class UrlOverrideHelper {
    private UrlOverrideHelper() {}

    public static void register(PageSourceHolder client) {
    }

    public static boolean shouldOverrideUrl(PageSourceHolder client, WebView view, String url) {
        if (client.fragment() instanceof app.navigation.WindowHost
                && DownloadFactory.MODULE$.create(client.fragment(), view.getContext()).canHandleUrl(url))
            return true;
        return client.shouldOverrideUrl(view, url);
    }
}
