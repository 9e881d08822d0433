package web.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

import core.DataStream;

/**
 * Restores the owner tab's saved state into each given view from a single outer bundle.
 */
public final class SaveBundleFunction extends AbstractFunction1<Bundle, Unit> implements Serializable {
    private final WebTab owner;
    private final DataStream<WebView> views;

    public SaveBundleFunction(WebTab owner, DataStream<WebView> views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public final Unit apply(Bundle bundle) {
        restoreBundle(bundle);
        return Unit.UNIT;
    }

    public final void restoreBundle(Bundle bundle) {
        views.foreach(new RestoreViewFunction(this, bundle));
    }

    public WebTab getOwner() {
        return owner;
    }
}
