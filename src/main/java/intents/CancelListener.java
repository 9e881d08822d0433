/*
 * Dialog cancel listener that hands the canceled dialog to a wrapped one-argument function;
 * DialogListeners.cancelListenerWith returns it.
 */
package intents;

import android.content.DialogInterface;

import scala.Function1;

public final class CancelListener implements DialogInterface.OnCancelListener {
    private final Function1 function;

    public CancelListener(Function1 whenCanceled) {
        this.function = whenCanceled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.function.apply(dialog);
    }
}
