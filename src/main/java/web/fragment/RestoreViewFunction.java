/*
 * The middle step of the tab restore chain. It runs for a present WebView and, if the saved bundle
 * holds an entry under the owning tab's name, restores that view from it.
 */
package web.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;
import scala.Option;


public final class RestoreViewFunction extends AbstractFunction1<WebView, BoxedUnit> implements Serializable {
    private final SaveBundleFunction saveBundleFunction;
    private final Bundle bundle;
    public RestoreViewFunction(SaveBundleFunction saveBundleFunction, Bundle bundle) {
        this.saveBundleFunction = saveBundleFunction;
        this.bundle = bundle;
    }

    @Override
    public final BoxedUnit apply(WebView view) {
        restoreView(view);
        return BoxedUnit.UNIT;
    }

    public final void restoreView(WebView view) {
        // Bundle.getBundle returns null for a missing key, and Option.apply turns that into None.
        // A tab saved with no state therefore leaves the view untouched.
        Option.apply(bundle.getBundle(saveBundleFunction.getOwner().getName())).foreach(new RestoreBackForwardFunction(this, view));
    }
}
