/*
 * Queued actions live in an immutable Scala List held by the listener, and each change stores a
 * new list through setEventSource. runScript prepends an action that fires only for an exact URL
 * match, then loads that URL when the listener belongs to a news page. remaining runs every action
 * against a finished page and returns only those that did not answer Boolean.TRUE. pageFinished
 * hands the event to the listener's own onPageEvent.
 */
package app.dialog2;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.browser.BrowserWebViewClient;
import app.browser.NewsFragment;

import scala.Function2;
import scala.collection.immutable.List;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction2;

/** The page-event side of WebPageClient: its queue of actions run when a page finishes. */
public final class PageEvents {
    private PageEvents() {
    }

    public static void register(PageEventListener listener) {
        // The queue starts empty; runScript prepends to getEventSource, so register has to run
        // before it.
        listener.setEventSource((List) Nil$.MODULE$);
    }

    /** Loads url in the client's news page and runs onFinish once that URL has finished loading. */
    public static void runScript(PageEventListener listener, final String url, final Runnable onFinish) {
        Function2<WebView, String, Object> action = new AbstractFunction2<WebView, String, Object>() {
            @Override
            public Object apply(WebView view, String loaded) {
                if (url.equals(loaded)) {
                    onFinish.run();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        };
        listener.setEventSource(listener.getEventSource().$colon$colon(action));
        // The URL is loaded only for a BrowserWebViewClient whose fragment is a NewsFragment with
        // a web view; otherwise the action waits for that URL to finish loading by some other
        // route.
        if (listener instanceof BrowserWebViewClient) {
            Fragment owner = ((BrowserWebViewClient) listener).fragment();
            if (owner instanceof NewsFragment && ((NewsFragment) owner).getWebView() != null) {
                ((NewsFragment) owner).getWebView().loadUrl(url);
            }
        }
    }

    public static void pageFinished(PageEventListener listener, WebView view, String url) {
        listener.onPageEvent(view, url);
    }

    public static List<Function2<WebView, String, Object>> remaining(List<Function2<WebView, String, Object>> actions, WebView view, String url) {
        List<Function2<WebView, String, Object>> kept = (List) Nil$.MODULE$;
        for (scala.collection.Iterator<Function2<WebView, String, Object>> it = actions.iterator(); it.hasNext(); ) {
            Function2<WebView, String, Object> action = it.next();
            // Anything other than Boolean.TRUE keeps the action. Since kept is built by
            // prepending, survivors come back in reverse order: [a, b] with both answering FALSE
            // becomes [b, a], and with a answering TRUE it becomes [b].
            if (!Boolean.TRUE.equals(action.apply(view, url))) {
                kept = kept.$colon$colon(action);
            }
        }
        return kept;
    }
}
