/*
 * Function bound to the VolumeDown button; it calls VrController.adjustVolume(-1), which lowers
 * the music stream by an integer tenth of its maximum, floors it at 0 and restarts the hide timer.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class VolumeDownAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public VolumeDownAction(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().adjustVolume(-1);
    }
}
