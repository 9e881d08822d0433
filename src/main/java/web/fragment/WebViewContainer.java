/*
 * Tracks the current WebView and a list of replaced views that are waiting to be destroyed.
 * replaceStream destroys everything already parked, parks the current view and installs the new
 * one. A replaced view therefore survives until the next replacement or clearViews. Binding A, B
 * and then C destroys A at the third step and leaves B parked. clearViews then destroys B and C.
 */
package web.fragment;

import android.view.View;
import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;
import scala.None$;

import scala.collection.immutable.Nil$;
import scala.collection.immutable.List;

public class WebViewContainer {

    private Option<WebView> webViewStream = (Option<WebView>) (Option) None$.MODULE$;

    private List<WebView> webViews = (List<WebView>) (List) Nil$.MODULE$;

    private void destroyViews() {
        // Each view is taken off the list before it is hidden and destroyed, so the loop shrinks
        // the list by one per pass and ends empty.
        while (getViews().nonEmpty()) {
            WebView view = getViews().head();
            setViews((List<WebView>) getViews().tail());
            view.setVisibility(View.GONE);
            view.destroy();
        }
    }

    private Option<WebView> getStreamField() {
        return webViewStream;
    }

    private void setStreamField(Option<WebView> stream) {
        this.webViewStream = stream;
    }

    public Option<WebView> getCurrentStream() {
        return getStreamField();
    }

    public void clearViews() {
        // Parking the current view first lets the following destroyViews destroy it too, which
        // leaves no view and no stream.
        replaceStream((Option) None$.MODULE$);
        destroyViews();
    }

    public List<WebView> getViews() {
        return this.webViews;
    }

    public void setViews(List<WebView> webViews) {
        this.webViews = webViews;
    }

    public void replaceStream(Option<WebView> webViews) {
        // The views parked by the previous call are destroyed here, not the current one.
        destroyViews();
        final class RemoveViewFunction extends AbstractFunction1<WebView, BoxedUnit> implements Serializable {
            @Override
            public BoxedUnit apply(WebView view) {
                removeView(view);
                return BoxedUnit.UNIT;
            }

            void removeView(WebView view) {
                setViews(getViews().$colon$colon(view));
            }
        }
        // The outgoing view, if any, is prepended to the parked list, so it is destroyed only by
        // the next replaceStream or clearViews.
        getStreamField().foreach(new RemoveViewFunction());
        setStreamField(webViews);
    }
}
