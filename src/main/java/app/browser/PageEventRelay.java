package app.browser;

import android.webkit.WebView;

import app.dialog2.PageEventListener;

/** Runs the queued page actions of a WebPageClient for a finished page and keeps the ones not done. */
public final class PageEventRelay {
    private PageEventRelay() {
    }

    public static void dispatch(PageEventListener listener, WebView view, String url) {
        listener.setEventSource(app.dialog2.PageEvents.remaining(listener.getEventSource(), view, url));
    }
}
