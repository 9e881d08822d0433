/*
 * A Scala one-argument function that pauses the WebView it is applied to.
 * WebFragmentHelper.onPauseFragment runs it over the current view option. The fragment argument is
 * ignored.
 */
package web.fragment;

import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class PauseViewFunction extends AbstractFunction1<WebView, BoxedUnit> implements Serializable {
    public PauseViewFunction(WebFragment fragment) {
    }

    @Override
    public final BoxedUnit apply(WebView view) {
        pauseView(view);
        return BoxedUnit.UNIT;
    }

    public final void pauseView(WebView view) {
        view.onPause();
    }
}
