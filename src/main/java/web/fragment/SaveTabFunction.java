package web.fragment;

import android.os.Bundle;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

/**
 * Saves a tab into the shared outState, reading the fragment's views when applied.
 */
public final class SaveTabFunction extends AbstractFunction1<WebTab, Unit> implements Serializable {
    private final WebFragment fragment;
    private final Bundle savedState;
    public SaveTabFunction(WebFragment fragment, Bundle savedState) {
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public final Unit apply(WebTab tab) {
        saveTab(tab);
        return Unit.UNIT;
    }

    public final void saveTab(WebTab tab) {
        tab.saveViews(fragment.getWebViews(), savedState);
    }
}
