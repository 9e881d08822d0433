package web.fragment;

import android.webkit.WebView;

import runtime.AbstractFunction1;
import runtime.Unit;

import java.io.Serializable;

/**
 * Resumes one web view; applied to each view before the fragment itself resumes.
 */
public final class ResumeViewFunction extends AbstractFunction1<WebView, Unit> implements Serializable {
    public ResumeViewFunction(WebFragment fragment) {
    }

    @Override
    public final Unit apply(WebView view) {
        resumeView(view);
        return Unit.UNIT;
    }

    public final void resumeView(WebView view) {
        view.onResume();
    }
}
