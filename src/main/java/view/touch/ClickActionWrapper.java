/*
 * Adapts a no-argument callback to a one-argument form that takes a View. apply_2 casts to View,
 * invoke ignores the view and runs the callback, and the result is BoxedUnit.UNIT.
 */
package view.touch;

import android.view.View;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Function0;

public final class ClickActionWrapper extends l_2 implements Serializable {

    private final Function0 callback;

    @Override
    public final Object apply_2(Object view) {
        invoke((View) view);
        return BoxedUnit.UNIT;
    }

    public final void invoke(View view) { this.callback.apply$mcV$sp(); }

    public ClickActionWrapper(Function0 action) {
        this.callback = action;
    }
}
