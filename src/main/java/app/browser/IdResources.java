package app.browser;

import android.widget.Toast;
import android.webkit.WebView;

import app.R;
import app.dialog2.PageSourceHolder;
import app.dialog2.StateHolder;

/**
 * Page finish and page errors of a page client: a page that finished without an error counts as
 * loaded; an error marks the page failed and is shown as a toast while the fragment is attached.
 */
public final class IdResources {
    private IdResources() {}

    public static void register(PageSourceHolder client) {
    }

    public static void onPageFinished(PageSourceHolder client, WebView view, String url) {
        client.superOnPageFinished(view, url);
        if (client.getState() != StateHolder.FAILED)
            client.onPageLoaded(view, url);
    }

    public static void onReceivedError(PageSourceHolder client, WebView view, int errorCode, String description, String failingUrl) {
        client.superOnReceivedError(view, errorCode, description, failingUrl);
        client.setState(StateHolder.FAILED);
        if (client.isAttached())
            Toast.makeText(client.activity(), client.activity().getString(R.string.page_error, description), Toast.LENGTH_LONG).show();
    }
}
