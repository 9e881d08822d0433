/*
 * The last step of the tab restore chain. Applied to a tab's nested bundle, it hands that bundle
 * to the captured WebView's restoreState and returns its back-forward list.
 */
package web.fragment;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class RestoreBackForwardFunction extends AbstractFunction1<Bundle, WebBackForwardList> implements Serializable {
    private final WebView view;
    public RestoreBackForwardFunction(RestoreViewFunction restoreViewFunction, WebView view) {
        this.view = view;
    }

    @Override
    public final WebBackForwardList apply(Bundle bundle) {
        return view.restoreState(bundle);
    }
}
