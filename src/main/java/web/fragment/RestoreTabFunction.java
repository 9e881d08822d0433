package web.fragment;

import android.os.Bundle;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

/**
 * Reads the fragment's views when applied, not when constructed, so it restores into whatever
 * views are current then.
 */
public final class RestoreTabFunction extends AbstractFunction1<WebTab, Unit> implements Serializable {
    private final WebFragment fragment;
    private final Bundle savedState;
    public RestoreTabFunction(WebFragment fragment, Bundle savedState) {
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public final Unit apply(WebTab tab) {
        restoreTab(tab);
        return Unit.UNIT;
    }

    public final void restoreTab(WebTab tab) {
        tab.restoreViews(fragment.getWebViews(), savedState);
    }
}
