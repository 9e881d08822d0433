/*
 * The first step of the tab restore chain. For each tab, it passes the fragment's current WebView
 * option and the saved bundle to WebTab.restoreViews, which continues through SaveBundleFunction.
 */
package web.fragment;

import android.os.Bundle;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class RestoreTabFunction extends AbstractFunction1<WebTab, BoxedUnit> implements Serializable {
    private final WebFragment fragment;
    private final Bundle savedState;
    public RestoreTabFunction(WebFragment fragment, Bundle savedState) {
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public final BoxedUnit apply(WebTab tab) {
        restoreTab(tab);
        return BoxedUnit.UNIT;
    }

    public final void restoreTab(WebTab tab) {
        tab.restoreViews(fragment.getWebViewStream(), savedState);
    }
}
