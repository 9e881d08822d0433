/*
 * Function that hides a LinearLayout using the visibility code ViewVisibility gives for false. The
 * HideParentLayoutAction passed to the constructor is not kept.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.LinearLayout;

import java.io.Serializable;

import view.touch.ViewVisibility;

import scala.runtime.BoxedUnit;

public final class HideLayoutAction extends h6.l_2 implements Serializable {

    public HideLayoutAction(HideParentLayoutAction parent) {
    }

    @Override
    public final Object apply_2(Object v1) {
        hideLayout((LinearLayout)v1);
        return BoxedUnit.UNIT;
    }

    public final void hideLayout(LinearLayout pl) {
        int visibility = ViewVisibility.MODULE$.toVisibility(false);
        pl.setVisibility(visibility);
    }
}
