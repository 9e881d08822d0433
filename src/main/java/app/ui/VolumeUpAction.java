/*
 * Function bound to the VolumeUp button; it calls VrController.adjustVolume(1), which raises the
 * music stream by an integer tenth of its maximum, caps it at the maximum and restarts the hide
 * timer.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class VolumeUpAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public VolumeUpAction(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().adjustVolume(1);
    }
}
