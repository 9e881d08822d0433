package app.dialog2;

import android.webkit.WebView;

import scala.Function2;
import scala.collection.immutable.List;

/**
 * A page client that runs queued actions when pages finish loading: each action gets the view and
 * the loaded URL and answers whether it is done (Boolean); actions not done stay queued.
 */
public interface PageEventListener {
    List<Function2<WebView, String, Object>> getEventSource();

    void setEventSource(List<Function2<WebView, String, Object>> eventSource);

    void onPageEvent(WebView view, String url);
}
