package app.browser;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import app.dialog2.HistoryNavigable;

import scala.Option;

/**
 * Back/forward of a web view by its copied history list: a step is taken only when the list has
 * an item there (Chromium may report canGoBack on an empty list).
 */
public final class HistoryHelper {
    private HistoryHelper() {}

    public static <V extends WebView & HistoryNavigable> void register(V view) {
    }

    public static <V extends WebView & HistoryNavigable> Option<WebHistoryItem> getHistoryItem(V view, int index) {
        WebBackForwardList list = view.copyBackForwardList();
        if (list == null || index < 0 || index >= list.getSize())
            return Option.empty();
        return Option.apply(list.getItemAtIndex(index));
    }

    private static <V extends WebView & HistoryNavigable> int currentIndex(V view) {
        WebBackForwardList list = view.copyBackForwardList();
        return list == null ? -1 : list.getCurrentIndex();
    }

    public static <V extends WebView & HistoryNavigable> void goBack(V view) {
        if (view.getWebHistoryItem(currentIndex(view) - 1).isDefined())
            view.jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goBack();
    }

    public static <V extends WebView & HistoryNavigable> void goForward(V view) {
        if (view.getWebHistoryItem(currentIndex(view) + 1).isDefined())
            view.jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goForward();
    }
}
