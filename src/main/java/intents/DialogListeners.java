package intents;

import android.content.DialogInterface;

import h6.w_2;

import q5.g0_2;
import q5.m0_2;
import q5.q_2;

public final class DialogListeners {
    public static DialogListeners MODULE$;

    static {
        MODULE$ = new DialogListeners();
    }

    private DialogListeners() {
    }

    /**
     * Adapts a no-argument action; the dialog argument is ignored.
     */
    public DialogInterface.OnCancelListener cancelListener(q_2<w_2> action) {
        return cancelListenerWith(new CancelAction(action));
    }

    public DialogInterface.OnCancelListener cancelListenerWith(g0_2<DialogInterface, w_2> action) {
        return new CancelListener(action);
    }

    /**
     * The dialog and the clicked index are both dropped.
     */
    public DialogInterface.OnClickListener clickListener(q_2<w_2> action) {
        return clickListenerFrom(new ClickAction(action));
    }

    /**
     * Only the clicked index reaches the action; the dialog is dropped.
     */
    public DialogInterface.OnClickListener clickListenerWith(g0_2<Object, w_2> action) {
        return clickListenerFrom(new IndexedClickAction(action));
    }

    public DialogInterface.OnClickListener clickListenerFrom(m0_2<DialogInterface, Object, w_2> listener) {
        return new ClickListener(listener);
    }
}
