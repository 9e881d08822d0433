/*
 * Adapts a no-argument callback to accept the action string an ActionHandler passes, and ignores
 * that string. ActionHandlerFactory.create uses it so plain callbacks can serve as handlers.
 */
package intents;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Function0;

public final class InvokeCallback extends l_2 implements Serializable {
    private final Function0 callback;

    public InvokeCallback(Function0 callback) {
        this.callback = callback;
    }

    public void invoke(String action) {
        this.callback.apply$mcV$sp();
    }

    @Override
    public final Object apply_2(Object obj) {
        invoke((String) obj);
        return BoxedUnit.UNIT;
    }
}
