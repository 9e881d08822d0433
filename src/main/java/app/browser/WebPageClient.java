/*
 * Web view client for news pages that keeps a list of callbacks taking a WebView and a url. It
 * routes page events to PageEventRelay, and page finishes and script requests to PageEvents. The
 * constructor registers each new client with PageEvents after the base client is built with its
 * owner fragment.
 */
package app.browser;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import scala.Function2;

import scala.collection.immutable.List;

import app.dialog2.PageEventListener;
import app.dialog2.PageEvents;

public class WebPageClient extends BrowserWebViewClient implements PageEventListener
{
    /**
     * Read and replaced only through getEventSource and setEventSource in this class.
     */
    private List<Function2<WebView, String, Object>> eventSource;
    
    @Override
    public List<Function2<WebView, String, Object>> getEventSource() {
        return this.eventSource;
    }
    
    @Override
    public void setEventSource(final List<Function2<WebView, String, Object>> eventSource) {
        this.eventSource = eventSource;
    }
    
    @Override
    public void onPageEvent(final WebView view, final String url) {
        PageEventRelay.dispatch(this, view, url);
    }
    
    @Override
    public void onPageFinished(final WebView view, final String url) {
        PageEvents.pageFinished(this, view, url);
    }
    
    public void runScriptThen(final String url, final Runnable onFinish) {
        // Delegates to PageEvents with the url and the action to run; EntryLinkHandler calls it
        // for a news entry.
        PageEvents.runScript(this, url, onFinish);
    }
    
    public WebPageClient(final Fragment owner) {
        super(owner);
        PageEvents.register(this);
    }
}
