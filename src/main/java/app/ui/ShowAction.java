/*
 * Function bound to the Center button. It first calls alignToView on every control button through
 * StopModelAction, then calls recenter(true) on the host's VR view, so the buttons are aligned
 * before the view is recentered.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ShowAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public ShowAction(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().getModels().values().foreach(new StopModelAction(this));
        this.dispatcher.getController().host.getVrView().recenter(true);
    }
}
