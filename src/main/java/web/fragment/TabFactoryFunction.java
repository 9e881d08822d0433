/*
 * Turns a title into a new WebTab. createTabs maps it over the optional title, and the fragment
 * argument is ignored.
 */
package web.fragment;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class TabFactoryFunction extends AbstractFunction1<String, WebTab> implements Serializable {
    public TabFactoryFunction(WebFragment fragment) {
    }

    @Override
    public final WebTab apply(String t) {
        return new WebTab(t);
    }
}
