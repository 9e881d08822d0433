/*
 * Takes an ImageButton and wraps its parent in a typed Option. Only when that parent is a
 * LinearLayout is it hidden, through HideLayoutAction, so the button disappears together with its
 * enclosing layout.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.Serializable;

import scala.Option;
import scala.reflect.ClassTag$;
import scala.runtime.BoxedUnit;

import viewcast.ViewOption;
import viewcast.ViewOptionImplicits;

public final class HideParentLayoutAction extends h6.l_2 implements Serializable {

    public HideParentLayoutAction() {
    }

    @Override
    public final Object apply_2(Object v1) {
        hideParentLayout((ImageButton)v1);
        return BoxedUnit.UNIT;
    }

    public final void hideParentLayout(ImageButton b) {
        Object parent = b.getParent();
        // A parent of any other type gives an empty Option, and nothing is hidden.
        Option<LinearLayout> option =
                ViewOption.MODULE$.of(parent).typed(ClassTag$.MODULE$.apply(LinearLayout.class),
                        ViewOptionImplicits.MODULE$.implicits());
        HideLayoutAction action = new HideLayoutAction(this);
        option.foreach(action);
    }
}
