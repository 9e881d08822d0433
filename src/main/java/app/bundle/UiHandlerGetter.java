package app.bundle;

import android.os.Handler;

import java.io.Serializable;

import q5.a1_2;

public final class UiHandlerGetter
        extends h6.l_2<BaseListFragment, a1_2<Handler>>
        implements Serializable {
    /**
     * The host argument is not used; the handler comes from the fragment.
     */
    public UiHandlerGetter(UiHost uiHost) {
    }

    @Override
    public final a1_2<Handler> apply_2(BaseListFragment detailFragment) {
        return detailFragment.getUiHandler();
    }
}
