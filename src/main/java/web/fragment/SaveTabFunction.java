/*
 * For each tab, it saves the fragment's current WebView into the outgoing bundle through
 * WebTab.saveViews. onSaveInstanceState runs it before the fragment's own saveState.
 */
package web.fragment;

import android.os.Bundle;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class SaveTabFunction extends AbstractFunction1<WebTab, BoxedUnit> implements Serializable {
    private final WebFragment fragment;
    private final Bundle savedState;
    public SaveTabFunction(WebFragment fragment, Bundle savedState) {
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public final BoxedUnit apply(WebTab tab) {
        saveTab(tab);
        return BoxedUnit.UNIT;
    }

    public final void saveTab(WebTab tab) {
        tab.saveViews(fragment.getWebViewStream(), savedState);
    }
}
