package intents;

import android.content.DialogInterface;

import q5.g0_2;

/**
 * Adapts a one-argument function to dialog cancel; the function's result is discarded.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final g0_2 function;

    public CancelListener(g0_2 whenCanceled) {
        this.function = whenCanceled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.function.apply_2(dialog);
    }
}
