/*
 * Function that, given a BaseListFragment, returns that object's optional UI Handler; the UiHost
 * argument is not kept.
 */
package app.bundle;

import android.os.Handler;

import java.io.Serializable;

import scala.Option;

public final class UiHandlerGetter
        extends h6.l_2<BaseListFragment, Option<Handler>>
        implements Serializable {
    public UiHandlerGetter(UiHost uiHost) {
    }

    @Override
    public final Option<Handler> apply_2(BaseListFragment detailFragment) {
        return detailFragment.getUiHandler();
    }
}
