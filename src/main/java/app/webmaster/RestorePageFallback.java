package app.webmaster;

import android.webkit.WebView;

import scala.Option;
import scala.runtime.AbstractFunction0;

/** popWebView without a creator or operator: no web view. */
public final class RestorePageFallback extends AbstractFunction0<Option<WebView>> implements java.io.Serializable {
    public RestorePageFallback(WebMaster webMaster) {
    }

    @Override
    public Option<WebView> apply() {
        return Option.empty();
    }
}
