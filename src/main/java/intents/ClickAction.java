/*
 * Two-argument function over a dialog and a boxed item index that ignores both and runs a
 * no-argument callback; DialogListeners.clickListener wraps it in a ClickListener.
 */
package intents;

import android.content.DialogInterface;

import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Function0;

public final class ClickAction extends AbstractFunction2 implements Serializable {
    private final Function0 action;

    public void invoke(DialogInterface dialog, int which) {
        this.action.apply$mcV$sp();
    }

    public ClickAction(Function0 actionOnClick) {
        this.action = actionOnClick;
    }

    @Override
    public final Object apply(Object dialog, Object which) {
        // which arrives boxed; unboxToInt converts it back to an int, and a null becomes 0.
        invoke((DialogInterface) dialog, BoxesRunTime.unboxToInt(which));
        return BoxedUnit.UNIT;
    }
}
