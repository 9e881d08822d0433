/*
 * Function bound to the Before60 button; it passes -60000 and the dispatcher's player to
 * VrController.seek, which restarts the ten-second hide timer and then calls
 * PlayerControls.seekBy.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class SeekBackward60Action extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public SeekBackward60Action(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().seek(-60000, this.dispatcher.player);
    }
}
