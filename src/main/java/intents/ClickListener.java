/*
 * Dialog click listener that boxes the clicked index into an Integer and passes it, with the
 * dialog, to a two-argument function such as ClickAction or IndexedClickAction.
 */
package intents;

import android.content.DialogInterface;

import scala.runtime.BoxesRunTime;

import scala.Function2;

public final class ClickListener implements DialogInterface.OnClickListener {
    private final Function2 function;

    public ClickListener(Function2 action) {
        this.function = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.function.apply(dialog, BoxesRunTime.boxToInteger(which));
    }
}
