package app.dialog2;

import android.webkit.WebHistoryItem;

import scala.Option;

/**
 * A web view whose back/forward go through HistoryHelper (Chromium workaround).
 */
public interface HistoryNavigable {
    Option<WebHistoryItem> getWebHistoryItem(int index);

    void jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goBack();

    void jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goForward();
}
