/*
 * Builds dialog listeners from Scala functions. The cancel and click builders wrap a plain action,
 * or a function of the index, in CancelAction, ClickAction or IndexedClickAction, and then in a
 * CancelListener or ClickListener. MODULE$ holds the single instance, created when the class
 * loads.
 */
package intents;

import android.content.DialogInterface;

import scala.runtime.BoxedUnit;

import scala.Function1;
import scala.Function2;
import scala.Function0;

public final class DialogListeners {
    public static DialogListeners MODULE$;

    static {
        MODULE$ = new DialogListeners();
    }

    private DialogListeners() {
    }

    public DialogInterface.OnCancelListener cancelListener(Function0<BoxedUnit> action) {
        return cancelListenerWith(new CancelAction(action));
    }

    public DialogInterface.OnCancelListener cancelListenerWith(Function1<DialogInterface, BoxedUnit> action) {
        return new CancelListener(action);
    }

    public DialogInterface.OnClickListener clickListener(Function0<BoxedUnit> action) {
        return clickListenerFrom(new ClickAction(action));
    }

    /**
     * The function receives only the clicked item index; IndexedClickAction drops the dialog.
     */
    public DialogInterface.OnClickListener clickListenerWith(Function1<Object, BoxedUnit> action) {
        return clickListenerFrom(new IndexedClickAction(action));
    }

    public DialogInterface.OnClickListener clickListenerFrom(Function2<DialogInterface, Object, BoxedUnit> listener) {
        return new ClickListener(listener);
    }
}
