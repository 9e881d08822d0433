/*
 * Function bound to the VrMode button; it calls VrController.enableVrView, which turns VR mode off
 * on the view and the host, refreshes the eye and play icons, and hides the controls at once.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class VrModeAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public VrModeAction(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().enableVrView();
    }
}
