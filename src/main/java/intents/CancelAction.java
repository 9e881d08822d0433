/*
 * Turns a no-argument callback into a function of the dialog, for DialogListeners.cancelListener.
 * The dialog is ignored and the callback runs once per call; apply_2 casts its argument and
 * returns BoxedUnit.UNIT.
 */
package intents;

import android.content.DialogInterface;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Function0;

public final class CancelAction extends l_2 implements Serializable {
    private final Function0 action;

    public void invoke(DialogInterface dialog) {
        this.action.apply$mcV$sp();
    }

    public CancelAction(Function0 actionOnCancel) {
        this.action = actionOnCancel;
    }

    @Override
    public final Object apply_2(Object obj) {
        invoke((DialogInterface) obj);
        return BoxedUnit.UNIT;
    }
}
