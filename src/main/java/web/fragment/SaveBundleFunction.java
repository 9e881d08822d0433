/*
 * Applied to a non-null saved-state bundle, it runs RestoreViewFunction only when the view option
 * holds a WebView. The owning tab supplies the bundle key.
 */
package web.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;

public final class SaveBundleFunction extends AbstractFunction1<Bundle, BoxedUnit> implements Serializable {
    private final WebTab owner;
    private final Option<WebView> views;

    public SaveBundleFunction(WebTab owner, Option<WebView> views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public final BoxedUnit apply(Bundle bundle) {
        restoreBundle(bundle);
        return BoxedUnit.UNIT;
    }

    public final void restoreBundle(Bundle bundle) {
        views.foreach(new RestoreViewFunction(this, bundle));
    }

    /**
     * RestoreViewFunction reads the owner's name to find the tab's nested bundle.
     */
    public WebTab getOwner() {
        return owner;
    }
}
