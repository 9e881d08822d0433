/*
 * Holds a tab name that is used as the key for its WebView's state in a saved-instance bundle.
 * saveViews writes the view's state under that key. restoreViews starts the chain
 * SaveBundleFunction, RestoreViewFunction, RestoreBackForwardFunction, which reads the state back.
 * Tabs with the same name share one key, so the last one saved wins.
 */
package web.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;

public class WebTab {
    private final String name;

    public WebTab(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void restoreViews(Option<WebView> views, Bundle savedState) {
        final SaveBundleFunction func = new SaveBundleFunction(this, views);
        // A null savedState becomes None, so a first creation restores nothing.
        Option.apply(savedState).foreach(func);
    }

    public void saveViews(Option<WebView> views, Bundle outState) {
        final class SaveViewFunction extends AbstractFunction1<WebView, BoxedUnit> implements Serializable {
            @Override
            public BoxedUnit apply(WebView view) {
                saveView(view);
                return BoxedUnit.UNIT;
            }

            void saveView(WebView view) {
                Bundle bundle = new Bundle();
                // WebView.saveState returns null when it cannot save. In that case the key is not
                // written, and a later restore leaves the view alone.
                if (view.saveState(bundle) != null) {
                    outState.putBundle(getName(), bundle);
                }
            }
        }
        views.foreach(new SaveViewFunction());
    }
}
