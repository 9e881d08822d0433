/*
 * Zero-argument function bound to the Close button by ButtonDispatcher; running it calls
 * VrController.close, which stops the player, cancels the hide timer and closes the controller.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class CloseAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public CloseAction(ButtonDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object apply() {
        this.apply$mcV$sp();
        return BoxedUnit.UNIT;
    }

    @Override
    public void apply$mcV$sp() {
        this.dispatcher.getController().close();
    }
}
