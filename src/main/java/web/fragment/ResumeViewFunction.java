/*
 * A Scala one-argument function that resumes the WebView it is applied to.
 * WebFragmentHelper.onResumeFragment runs it over the current view option. The fragment argument
 * is ignored.
 */
package web.fragment;

import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ResumeViewFunction extends AbstractFunction1<WebView, BoxedUnit> implements Serializable {
    public ResumeViewFunction(WebFragment fragment) {
    }

    @Override
    public final BoxedUnit apply(WebView view) {
        resumeView(view);
        return BoxedUnit.UNIT;
    }

    public final void resumeView(WebView view) {
        view.onResume();
    }
}
