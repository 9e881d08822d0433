package app.webmaster;

import android.webkit.WebView;

import app.fragment.Identified;
import app.fragment.SectionItem;

import scala.runtime.AbstractFunction1;

/** Whether a web view was made for the page (its creator id is the page's id). */
public final class TouchObject extends AbstractFunction1<WebView, Object> implements java.io.Serializable {
    private final SectionItem item;

    public TouchObject(PageOperator operator, SectionItem item) {
        this.item = item;
    }

    @Override
    public Object apply(WebView view) {
        return view instanceof Identified && ((Identified) view).creatorId() == item.id();
    }
}
