package app.webmaster;

import android.content.Context;
import android.webkit.WebView;

import app.fragment.SectionItem;

import scala.runtime.AbstractFunction2;

/** createWindow's step: the operator that shows the opener makes a new page with its web view. */
public final class CreatePage extends AbstractFunction2<SectionItem, PageOperator, WebView> implements java.io.Serializable {
    private final WebMaster webMaster;
    private final Context context;

    public CreatePage(WebMaster webMaster, Context context) {
        this.webMaster = webMaster;
        this.context = context;
    }

    @Override
    public WebView apply(SectionItem opener, PageOperator operator) {
        return operator.createView(webMaster.newCreator(), context);
    }
}
