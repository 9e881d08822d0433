package web.fragment;

import android.view.View;
import android.webkit.WebView;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

import core.DataStream;
import core.EmptyStream;

import collection.stream.EmptyWebViewList;
import collection.stream.WebViewList;

/**
 * Keeps the current view stream and a list of views that destroyViews tears down.
 */
public class WebViewContainer {

    private DataStream<WebView> webViewStream = (DataStream<WebView>) (DataStream) EmptyStream.MODULE$;

    private WebViewList<WebView> webViews = (WebViewList<WebView>) (WebViewList) EmptyWebViewList.MODULE$;

    private void destroyViews() {
        // Pops each view before destroying it, so the list shrinks even if destroy throws.
        while (getViews().nonEmpty()) {
            WebView view = getViews().head();
            setViews(getViews().tail());
            view.setVisibility(View.GONE);
            view.destroy();
        }
    }

    private DataStream<WebView> getStreamField() {
        return webViewStream;
    }

    private void setStreamField(DataStream<WebView> stream) {
        this.webViewStream = stream;
    }

    public DataStream<WebView> getCurrentStream() {
        return getStreamField();
    }

    public void clearViews() {
        replaceStream((DataStream) EmptyStream.MODULE$);
        destroyViews();
    }

    public WebViewList<WebView> getViews() {
        return this.webViews;
    }

    public void setViews(WebViewList<WebView> webViews) {
        this.webViews = webViews;
    }

    public void replaceStream(DataStream<WebView> webViews) {
        // Destroys every listed view before the old stream is swapped out.
        destroyViews();
        final class RemoveViewFunction extends AbstractFunction1<WebView, Unit> implements Serializable {
            @Override
            public Unit apply(WebView view) {
                removeView(view);
                return Unit.UNIT;
            }

            void removeView(WebView view) {
                setViews(getViews().without(view));
            }
        }
        getStreamField().foreach(new RemoveViewFunction());
        setStreamField(webViews);
    }
}
