/*
 * Two-argument function over a dialog and a boxed index that drops the dialog and passes the index
 * to a one-argument function; DialogListeners.clickListenerWith wraps it in a ClickListener.
 */
package intents;

import android.content.DialogInterface;

import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Function1;

public final class IndexedClickAction extends AbstractFunction2 implements Serializable {
    private final Function1 function;

    public IndexedClickAction(Function1 onClick) {
        this.function = onClick;
    }

    public void invoke(DialogInterface dialog, int which) {
        // apply$mcVI$sp is the Int-to-Unit specialized call, so the int reaches the function
        // without being boxed again.
        this.function.apply$mcVI$sp(which);
    }

    @Override
    public final Object apply(Object dialog, Object which) {
        invoke((DialogInterface) dialog, BoxesRunTime.unboxToInt(which));
        return BoxedUnit.UNIT;
    }
}
