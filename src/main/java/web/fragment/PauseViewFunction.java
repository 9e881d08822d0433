package web.fragment;

import android.webkit.WebView;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

/**
 * Pauses one web view; applied to each view after the fragment itself pauses.
 */
public final class PauseViewFunction extends AbstractFunction1<WebView, Unit> implements Serializable {
    public PauseViewFunction(WebFragment fragment) {
    }

    @Override
    public final Unit apply(WebView view) {
        pauseView(view);
        return Unit.UNIT;
    }

    public final void pauseView(WebView view) {
        view.onPause();
    }
}
