package app.webmaster;

import android.webkit.WebView;

import app.fragment.SectionItem;

import scala.Option;
import scala.runtime.AbstractFunction2;

/** popWebView's step: takes the web view made for the page out of its operator. */
public final class RestorePage extends AbstractFunction2<SectionItem, PageOperator, Option<WebView>> implements java.io.Serializable {
    public RestorePage(WebMaster webMaster) {
    }

    @Override
    public Option<WebView> apply(SectionItem creator, PageOperator operator) {
        return operator.findView(creator);
    }
}
